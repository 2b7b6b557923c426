/*
 * Loads profile statistics for a date range, then a first page of visitors, and builds a mixed
 * item list for an observer to render: a breadcrumb, a chart model, a guests card, visitor cards
 * and sometimes an upgrade card. Both refresh and the chart delegate's date changes go through
 * fetchStats, which resets paging and rebuilds the list. More visitors are appended through a
 * callback placed on the last few cards, and only while no full load is running and a cursor
 * exists. The search-stats visibility flag is read from client settings, and changes to it are
 * saved after a 500 ms debounce on a main-looper handler.
 */
package com.ixnotor.home.profile_visits

import android.os.Looper
import android.os.Message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.ProfileStats
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.ClientSetting
import com.ixnotor.home.dashboard.breadcrumb.BreadcrumbItem
import com.ixnotor.home.dashboard.loader.LoaderItem
import com.ixnotor.home.profile_visits.profile_visitor.GuestsCard
import com.ixnotor.home.profile_visits.profile_visitor.UpgradeProfileCard
import com.ixnotor.home.profile_visits.profile_visitor.VisitorCard
import com.ixnotor.home.profile_visits.visits_chart.VisitsChartViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

import java.util.Locale

class ProfileVisitsViewModel(
    private val repository: DashboardRepository,
    internal val settingsRepository: SettingsRepository,
    private val preferences: AppPreferences
) : ViewModel(), VisitsChartViewModel.Delegate {
    /**
     * Assigning an observer immediately pushes the current model to it, so a newly attached view
     * catches up without waiting for the next change.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    /**
     * Every assignment schedules a save, including the one made while reading the stored setting.
     */
    override var searchStatsVisible: Boolean = false
        set(value) {
            field = value
            saveSearchStatsSetting()
        }

    /**
     * These defaults are replaced at once by init, which calls refresh with the same two-week
     * window ending today.
     */
    override var startDate: LocalDate = LocalDate.now().minusWeeks(2)
        private set

    override var endDate: LocalDate = LocalDate.now()
        private set

    override var dateRange: String = ""
        private set

    var loadingState = LoadingState.NONE
        private set(value) {
            // The equality guard skips redundant onModelChanged calls.
            if (field == value) return
            field = value
            notifyChanged()
        }

    var initError: String? = null
        private set

    private val _items = ArrayList<Any>()
    val items: List<Any> get() = _items
    /**
     * Changes only when fetchVisitors rebuilds the list, and appended pages leave it unchanged.
     */
    var itemsHash = System.currentTimeMillis()
        private set

    private val compositeCoroutines = CompositeCoroutines()
    private var fetchSearchStatsSetting = true

    private var nextCursor: String? = null
    private var isFetchingNextPage = false
    /**
     * Number of trailing items checked for VisitorCards that get or lose the next-page callback.
     */
    private val lastBunchSize = 3

    // Debounces saving of the search stats visibility setting
    private val handler = object : android.os.Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                // searchStatsVisible is read when the message fires, so a burst of changes saves
                // only the latest value.
                0xFF -> viewModelScope.launch {
                    settingsRepository.saveClientSetting(
                        ClientSetting(
                            name = "dashboardStatsSearchAppeared",
                            type = "boolean",
                            value = searchStatsVisible
                        )
                    )
                }
            }
        }
    }

    init {
        refresh(false)
    }

    fun refresh(isRefreshing: Boolean) {
        // Setting the state first keeps it as REFRESHING, because fetchStats only moves NONE to
        // LOADING.
        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
        val endDate = org.joda.time.LocalDate.now()
        val startDate = endDate.minusWeeks(2)
        setDateRange(startDate, endDate)
    }

    override fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        this.startDate = startDate
        this.endDate = endDate
        formatDateRange()
        fetchStats()
    }

    private fun fetchStats() {
        // Clears tracked coroutines and resets the cursor and paging flag so the new range starts
        // from its first page.
        compositeCoroutines.clear()
        isFetchingNextPage = false
        nextCursor = null
        if (loadingState == LoadingState.NONE) loadingState = LoadingState.LOADING
        // Removes any loader left behind by an interrupted page load.
        removeLoaderItem()
        compositeCoroutines.add(viewModelScope.launch {
            delay(300)
            if (fetchSearchStatsSetting) fetchSearchStatsSetting()
            val result = repository.getProfileStats(startDate, endDate)
            result.onSuccess { stats -> fetchVisitors(stats) }
                .onFailure {
                    // With an empty list the error becomes initError for the whole screen.
                    // Otherwise the observer shows it and initError is cleared.
                    initError = if (_items.isEmpty()) ApiErrorHandler(it).message else {
                        handleError(it)
                        null
                    }
                }

            // Runs after both success and failure, which notifies the observer that loading ended.
            loadingState = LoadingState.NONE
        })
    }

    private suspend fun fetchSearchStatsSetting() {
        val result = settingsRepository.getClientSetting("dashboardStatsSearchAppeared")
        if (result.isSuccess) {
            val value = result.getOrThrow()
            // The flag is cleared only on success, so a failed read is retried on the next fetch.
            // A missing or non-Boolean value counts as visible.
            fetchSearchStatsSetting = false
            searchStatsVisible = value?.value as? Boolean ?: true
        }
    }

    private fun saveSearchStatsSetting() {
        handler.removeMessages(0xFF)
        handler.sendEmptyMessageDelayed(0xFF, 500)
    }

    private suspend fun fetchVisitors(stats: ProfileStats) {
        // The first page uses an empty cursor and a size of 13.
        val result = repository.getProfileVisitors(startDate, endDate, "", 13)

        result.onSuccess {
            // Missing init data counts as non-prime.
            val isPrime = preferences.appInitData?.authItems?.primeFeatures ?: false
            nextCursor = it.meta?.nextCursor
            initError = null
            _items.clear()

            _items += BreadcrumbItem("Home", "Who viewed your profile", false)
            _items += VisitsChartViewModel(stats, this@ProfileVisitsViewModel)
            _items += GuestsCard(stats.guestsCount)

            // For non-prime users with four or more visitors, only the last card gets false. With
            // 13 visitors, indices 0 to 11 get true and index 12 gets false. With fewer than four
            // visitors, every card gets true.
            it.data.forEachIndexed { index, data ->
                _items += VisitorCard(data, isPrime || it.data.size < 4 || index != it.data.lastIndex)
            }
            // The paging callback is attached only for prime users when a next cursor exists.
            _items.takeLast(lastBunchSize).forEach { item ->
                (item as? VisitorCard)?.loadNextPage = if (isPrime && !nextCursor.isNullOrEmpty())
                    { -> fetchVisitorsNextPage() } else null
            }

            if (!isPrime && it.data.size >= 4) {
                _items += UpgradeProfileCard()
            }

            itemsHash = System.currentTimeMillis()
        }.onFailure {
            initError = if (_items.isEmpty()) ApiErrorHandler(it).message else {
                handleError(it)
                null
            }
        }
    }

    fun fetchVisitorsNextPage() {
        // Paging is refused during a full load, without a cursor, or while a page is already
        // loading.
        if (loadingState != LoadingState.NONE) return
        if (nextCursor.isNullOrEmpty()) return
        if (isFetchingNextPage) return
        isFetchingNextPage = true

        addLoaderItem()
        compositeCoroutines.add(viewModelScope.launch {
            delay(300)
            val result = repository.getProfileVisitors(startDate, endDate, nextCursor.orEmpty(), 14)
            result.onSuccess {
                nextCursor = it.meta?.nextCursor
                removeLoaderItem()
                // Callbacks on the old tail are cleared before appending, so only the new last
                // three cards can trigger the next page.
                _items.takeLast(lastBunchSize).forEach { item ->
                    (item as? VisitorCard)?.loadNextPage = null
                }
                // Appended cards always pass true.
                val newItems = it.data.map { data ->  VisitorCard(data, true) }
                _items.addAll(newItems)
                _items.takeLast(lastBunchSize).forEach { item ->
                    (item as? VisitorCard)?.loadNextPage = if (nextCursor.isNullOrEmpty())
                        null else { -> fetchVisitorsNextPage() }
                }
                // The observer receives only the new cards rather than a full rebuild.
                observer?.addItems(newItems)
            }.onFailure {
                removeLoaderItem()
                handleError(it)
            }
            // Reset after success or failure, so a failed page can be requested again.
            isFetchingNextPage = false
        })
    }

    private fun addLoaderItem() {
        _items.add(LoaderItem)
        observer?.addItem(LoaderItem)
    }

    private fun removeLoaderItem() {
        // remove returns false when no loader is present, so the observer is told only about a
        // real removal.
        val removed = _items.remove(LoaderItem)
        if (removed) observer?.removeItem(LoaderItem)
    }

    private fun handleError(error: Throwable) {
        val errorHandler = ApiErrorHandler(error)
        // Validation errors go to an alert, and all other errors go to a message.
        if (errorHandler.isValidationError) observer?.showAlert(errorHandler.message)
        else observer?.showMessage(errorHandler.message)
    }

    private fun formatDateRange() {
        // Formats day and abbreviated English month for both ends, then tells the chart model in
        // the list to update.
        dateRange = startDate.toString("dd MMM", Locale.US) + " - " +
                endDate.toString("dd MMM", Locale.US)
        _items.filterIsInstance<VisitsChartViewModel>().firstOrNull()?.notifyChanged()
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }


    /**
     * Besides model changes, the view receives incremental item changes so paging can avoid a full
     * redraw.
     */
    interface Observer : ModelObserver<ProfileVisitsViewModel> {
        fun showMessage(message: String?)
        fun showAlert(message: String?)
        fun addItem(item: Any)
        fun addItems(items: List<Any>)
        fun removeItem(item: Any)
    }
}
