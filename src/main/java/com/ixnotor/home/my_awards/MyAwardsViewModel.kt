/*
 * Loads the user's awards from DashboardRepository and builds one flat, mixed-type list for the
 * screen: a breadcrumb, two link boxes, an optional numbers block and medals. Competition awards
 * are appended afterwards, page by page, by a ContestAwardListViewModel that calls back through
 * the Delegate methods. State is exposed read-only and pushed to a single Observer. Whole-list
 * changes go through onModelChanged, while loader and page changes go through addItem, addItems
 * and removeItem. The first fetch starts in init, and each successful fetch rebuilds the list and
 * replaces the contest-award helper.
 */
package com.ixnotor.home.my_awards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.dashboard.breadcrumb.BreadcrumbItem
import com.ixnotor.home.dashboard.loader.LoaderItem
import com.ixnotor.home.dashboard.section_divider.SectionDivider
import com.ixnotor.home.dashboard.section_title.SectionTitle
import com.ixnotor.home.my_awards.contest_award.ContestAwardListViewModel
import com.ixnotor.home.my_awards.contest_award.ContestAwardViewModel
import com.ixnotor.home.my_awards.link_box.LinkBox
import com.ixnotor.home.my_awards.medal.MedalViewModel
import com.ixnotor.home.my_awards.my_numbers.MyNumbersViewModel
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import java.util.Locale

internal class MyAwardsViewModel(
    private val repository: DashboardRepository,
    private val preferences: AppPreferences
) : ViewModel(), ContestAwardListViewModel.Delegate {

    /**
     * Setting the observer sends it the current model immediately, so a newly attached view
     * renders existing state without waiting for a fetch.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var loadingState = LoadingState.NONE
        private set

    var initError: String? = null
        private set

    /**
     * Set to the wall-clock time at creation and after each successful fetch, and passed with
     * items to the observer's setItems.
     */
    var itemsHash: Long = System.currentTimeMillis()
        private set

    private val _items = ArrayList<Any>()
    val items: List<Any>
        get() = _items

    private val compositeCoroutines = CompositeCoroutines()

    /**
     * Replaced on each successful fetch, and the previous instance gets onCleared first.
     */
    private var contestAwards: ContestAwardListViewModel? = null

    private fun createContestAwardsViewModel() = ContestAwardListViewModel(viewModelScope, repository, preferences, this)

    init {
        fetch(false)
    }

    fun fetch(isRefreshing: Boolean) {
        // Clears jobs tracked from a previous fetch before starting a new one. Any leftover page
        // loader is removed so it does not stay in the list.
        compositeCoroutines.clear()
        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
        hideNextPageLoader()
        notifyChanged()
        val job = viewModelScope.launch {
            val result = repository.getMyAwards()
            result.onSuccess { response ->
                initError = null
                // The list is rebuilt from scratch, so contest awards appended earlier are
                // dropped; later ones come through the helper created below.
                _items.clear()
                _items.add(BreadcrumbItem("Home", "My awards", true))
                _items.add(
                    LinkBox(
                        title = LocalDate.now().toString("MMMM yyyy", Locale.US) + " live",
                        content = "Click here to see current month’s competition live results for Hall of Fame awards",
                        link = "/competition/movers-and-shakers"
                    )
                )
                _items.add(
                    LinkBox(
                        title = "Hall of Fame thread",
                        content = "Click to see the Hall of Fame thread with all-time result of the top buyers, sellers and affiliates",
                        link = "/competition/hall-of-fame"
                    )
                )
                response.myNumbers?.let { _items.add(MyNumbersViewModel(it)) }
                // An empty medal list still adds the "My awards" title, and only the final medal
                // is flagged isLast.
                response.allMedals?.let { medals ->
                    val medalsViewModel = medals.map { MedalViewModel(it) }
                    medalsViewModel.lastOrNull()?.isLast = true
                    _items.add(SectionTitle(title = "My awards"))
                    _items.addAll(medalsViewModel)
                }
                contestAwards?.onCleared()
                contestAwards = createContestAwardsViewModel()
                itemsHash = System.currentTimeMillis()
            }
            result.onFailure { t ->
                initError = if (_items.isEmpty()) ApiErrorHandler(t).message else {
                    handleError(t)
                    null
                }
            }
            // Reached after either outcome, so the loading or refreshing indicator always stops.
            loadingState = LoadingState.NONE
            notifyChanged()
        }
        compositeCoroutines.add(job)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    override fun showNextPageLoader() {
        // LoaderItem is a single object, so the same instance is added here and removed in
        // hideNextPageLoader.
        _items.add(LoaderItem)
        observer?.addItem(LoaderItem)
    }

    override fun hideNextPageLoader() {
        _items.remove(LoaderItem)
        observer?.removeItem(LoaderItem)
    }

    override fun addContestAwards(items: List<ContestAwardViewModel>) {
        if (items.isEmpty()) return
        // The divider and "Competition awards" title are inserted only before the first non-empty
        // page; later pages are appended after the existing items. Each change is mirrored to the
        // observer so the adapter updates incrementally instead of through setItems.
        val firstAwardIndex = _items.indexOfFirst { it is SectionTitle && it.title == "Competition awards" }
        if (firstAwardIndex < 0) {
            val toAdd: List<Any> = listOf(SectionDivider, SectionTitle(title = "Competition awards"))
            _items.addAll(toAdd)
            observer?.addItems(toAdd)
        }
        _items.addAll(items)
        observer?.addItems(items)
    }

    override fun handleError(error: Throwable) {
        val errorHandler = ApiErrorHandler(error)
        // Validation errors open a dialog; everything else becomes a short snackbar, which the
        // fragment skips for empty messages.
        if (errorHandler.isValidationError) observer?.showAlert(errorHandler.message)
        else observer?.showMessage(errorHandler.message)
    }

    interface Observer : ModelObserver<MyAwardsViewModel> {
        fun showMessage(message: String?)
        fun showAlert(message: String?)
        fun addItems(list: List<Any>)
        fun addItem(item: Any)
        fun removeItem(item: Any)
    }
}
