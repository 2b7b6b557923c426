/*
 * Builds the home dashboard as one ordered, mixed list of section view models and pushes each
 * state change to a single registered observer. A fetch first runs the app init call and then
 * loads the main page. Each main-page result clears and recreates every child section, then
 * rebuilds the list according to which parts of the page are present. EventBus events either
 * trigger a new fetch or patch a single section in place. Errors go to the observer as a
 * full-screen error, an alert or a short message, depending on whether the list is empty and on
 * the error kind.
 */
package com.ixnotor.home.dashboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.AppController
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.RecommendedSellersSection
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.data.events.AvatarChangedEvent
import com.ixnotor.data.events.ExpiredPage
import com.ixnotor.data.events.NewsCreatedEvent
import com.ixnotor.data.events.UserNoteChangedEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.home.dashboard.affiliates.AffiliatesViewModel
import com.ixnotor.home.dashboard.affiliates_intro.AffiliatesIntroViewModel
import com.ixnotor.home.dashboard.buyer.BuyerViewModel
import com.ixnotor.home.dashboard.discounts.DiscountBoxViewModel
import com.ixnotor.home.dashboard.live.LiveViewModel
import com.ixnotor.home.dashboard.seller.model.SellerViewModel
import com.ixnotor.home.dashboard.top.model.TopViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Acts as the DashboardModelDelegate for every child section it creates, so their errors come back
 * through handleError.
 */
class DashboardViewModel(
    internal val repository: DashboardRepository,
    private val appRepository: AppRepository,
    private val appController: AppController,
    private val authRepository: AuthRepository,
    private val wtsRepository: WtsRepository,
    private val preferences: AppPreferences,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository
) : ViewModel(), DefaultLifecycleObserver, DashboardModelDelegate {

    /**
     * handleError picks between the two methods: validation errors go to showAlertMessage and
     * every other error after the first load goes to showMessage.
     */
    interface Observer : ModelObserver<DashboardViewModel> {
        fun showMessage(message: String?)
        fun showAlertMessage(message: String?)
    }

    /**
     * Assigning an observer immediately hands it the current state, so a view attached late still
     * renders.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * isFetching and isRefreshing are never set true together; which one is set depends only on
     * the refresh argument of the running fetch.
     */
    var isFetching: Boolean = false
        private set

    var isRefreshing: Boolean = false
        private set

    var initErrorMessage: String? = null
        private set

    /**
     * Gets a fresh timestamp every time the list contents are replaced, so a changed value marks a
     * new list.
     */
    var itemsHash: Long = System.currentTimeMillis()
        private set
    val items: List<Any> get() = _items
    /**
     * The promoted-sellers paging sends this date with every page request, so all pages of one
     * list share the timestamp of the last full rebuild.
     */
    internal var generatedDate: DateTime = DateTime.now()

    private val _items: MutableList<Any> = mutableListOf()
    /**
     * These are created eagerly so they are never null, and resetViewModels replaces them on every
     * main-page result.
     */
    private var topViewModel: TopViewModel = createTopViewModel()
    private var affiliatesViewModel: AffiliatesViewModel = createAffiliatesViewModel()
    private var sellerViewModel: SellerViewModel = createSellerViewModel()
    private var buyerViewModel: BuyerViewModel = createBuyerViewModel()
    private var recommendedSellersSection: RecommendedSellersSection = createRecommendedSellersSection()
    private var liveViewModel: LiveViewModel = createLiveViewModel()

    /**
     * fetch clears this before launching, which also covers the note-update coroutine that
     * onUserNoteChanged adds.
     */
    private val compositeCoroutines: CompositeCoroutines = CompositeCoroutines()

    /**
     * Registration must happen before any event can arrive; onCleared undoes it.
     */
    init {
        EventBus.getDefault().register(this)
        fetch(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarChanged(event: AvatarChangedEvent) {
        fetch(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoteChanged(event: UserNoteChangedEvent) {
        observer?.showMessage("Note has been saved")

        // Reloads only the affected profile and patches it into the recommended-sellers section
        // instead of refetching the dashboard.
        val coroutine = viewModelScope.launch {
            profileRepository.getTopPage(event.uidProfile).also { result ->
                if (result.isSuccess) {
                    val data = result.getOrThrow()
                    recommendedSellersSection.updateSeller(event.uidProfile, data)
                }
                result.exceptionOrNull()?.let {
                    handleError(it)
                }
            }
        }
        compositeCoroutines.add(coroutine)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpiredPage(event: ExpiredPage) {
        fetch(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewsCreated(event: NewsCreatedEvent) {
        // Passed straight to the live section with no dashboard refetch.
        liveViewModel.onNewEvent(event)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every lifecycle start triggers a fetch, and the guard in fetch drops it when one is
        // already running.
        fetch(false)
    }

    fun fetch(refresh: Boolean) {
        // A call made while a fetch or refresh is running is ignored, even when it asks for a
        // refresh.
        if (!isFetching && !isRefreshing) {
            // For example, fetch(true) leaves isFetching false and sets isRefreshing true, so the
            // view can show a pull-to-refresh spinner rather than a full loader.
            isFetching = !refresh
            isRefreshing = refresh
            notifyChanged()

            compositeCoroutines.clear()
            val coroutine = viewModelScope.launch {
                // The main page is requested only after init succeeds; on failure only the error
                // is reported.
                appRepository.init().also { result ->
                    if (result.isSuccess) {
                        fetchMainPage()
                    }
                    result.exceptionOrNull()?.let {
                        handleError(it)
                    }

                    // Both flags are cleared after success and after failure, and only once
                    // fetchMainPage has finished suspending.
                    isFetching = false
                    isRefreshing = false
                    notifyChanged()
                }
            }
            compositeCoroutines.add(coroutine)
        }
    }

    private suspend fun fetchMainPage() {
        repository.getMainPage { result: Result<DashboardMainPage>, applyMinimalUpdates: Boolean ->
            if (result.isSuccess) {
                val data = result.getOrThrow()

                // Old child sections are cleared before new ones take their place, so no stale
                // section keeps running against the new data.
                resetViewModels()
                initErrorMessage = null
                topViewModel.setMainPage(data)

                // The top section is always the first entry in the list.
                _items.clear()
                _items.add(topViewModel)

                // When minimal updates are requested, the list ends up holding only the top
                // section, and the other sections have still been recreated.
                if (!applyMinimalUpdates) {
                    data.buyer?.let { buyer ->
                        val discounts = buyer.discounts
                        if (discounts?.isNotEmpty() == true) {
                            _items.add(DiscountBoxViewModel(discounts))
                        }
                    }

                    data.buyer?.let {
                        buyerViewModel.setData(it)
                        _items.add(buyerViewModel)
                    }

                    // The affiliates section and the affiliates intro exclusive: the intro is
                    // shown whenever the page includes one.
                    if (data.affiliatesIntro == null) {
                        affiliatesViewModel.setData(data)
                        _items.add(affiliatesViewModel)
                    } else {
                        _items.add(AffiliatesIntroViewModel(data))
                    }

                    data.seller?.let {
                        sellerViewModel.setData(it)
                        _items.add(sellerViewModel)
                    }

                    // The date is refreshed before the section is initialized, so its first page
                    // request uses the new timestamp.
                    generatedDate = DateTime.now()
                    recommendedSellersSection.init()
                    _items.add(recommendedSellersSection.createInitItem())

                    liveViewModel.fetchEvents()
                    _items.add(liveViewModel)
                }

                // No notification is sent here; the fetch coroutine sends it once this call
                // returns.
                itemsHash = System.currentTimeMillis()
            }
            result.exceptionOrNull()?.let {
                handleError(it)
            }
        }
    }

    /**
     * The new items go where the old ones were. For example, with [top, buyer, R1, R2, live],
     * index 2 is found, removal leaves [top, buyer, live], and N1..N3 are inserted at 2, giving
     * [top, buyer, N1, N2, N3, live].
     */
    internal fun updateRecommendedSellers(list: List<RecommendedSellerItem>) {
        val removeIndex = _items.indexOfFirst { it is RecommendedSellerItem }
        _items.removeBy { it is RecommendedSellerItem }
        // If no seller item was found (index -1), or the old items were at the end (index equals
        // the new size), the new items are appended instead.
        if (removeIndex >= 0 && removeIndex < _items.size) {
            _items.addAll(removeIndex, list)
        } else {
            _items.addAll(list)
        }
        itemsHash = System.currentTimeMillis()
        notifyChanged()
    }

    /**
     * Disposes each section before replacing it; the same set of sections is released in
     * onCleared.
     */
    private fun resetViewModels() {
        topViewModel.onCleared()
        topViewModel = createTopViewModel()

        affiliatesViewModel.onCleared()
        affiliatesViewModel = createAffiliatesViewModel()

        sellerViewModel.onCleared()
        sellerViewModel = createSellerViewModel()

        buyerViewModel.onCleared()
        buyerViewModel = createBuyerViewModel()

        recommendedSellersSection.dispose()
        recommendedSellersSection = createRecommendedSellersSection()

        liveViewModel.onCleared()
        liveViewModel = createLiveViewModel()
    }

    private fun createTopViewModel(): TopViewModel {
        // All child sections launch in this view model's scope, so their work ends when that scope
        // is cancelled.
        return TopViewModel(viewModelScope, appController, authRepository, repository, this@DashboardViewModel)
    }

    private fun createAffiliatesViewModel(): AffiliatesViewModel {
        return AffiliatesViewModel(viewModelScope, repository, this@DashboardViewModel)
    }

    private fun createSellerViewModel(): SellerViewModel {
        return SellerViewModel(viewModelScope, repository, wtsRepository, this@DashboardViewModel)
    }

    private fun createBuyerViewModel(): BuyerViewModel {
        return BuyerViewModel(viewModelScope, repository, this@DashboardViewModel)
    }

    private fun createRecommendedSellersSection(): RecommendedSellersSection {
        return RecommendedSellersSection(
            viewModelScope, userRepository, preferences,
            object : RecommendedSellerItem.Delegate {
                // Each page request is tied to generatedDate from the last full rebuild rather
                // than to the current time.
                override suspend fun fetch(page: Int): Result<PagingList<ProfileTop.UserInfo>> {
                    return repository.getPromotedList(generatedDate, page)
                }

                override fun updateRecommendedSellersItems(list: List<RecommendedSellerItem>, meta: PagingList.Meta?) {
                    updateRecommendedSellers(list)
                }

                override fun showProfile(uidProfile: String) {
                }

                override fun showMessage(message: String) {
                    observer?.showMessage(message)
                }

                override fun errorHandler(error: Throwable) {
                    handleError(error)
                }
            }
        )
    }

    private fun createLiveViewModel(): LiveViewModel {
        return LiveViewModel(viewModelScope, repository, this@DashboardViewModel)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * Before any item exists, the error becomes initErrorMessage for a full-screen error state,
     * and a later successful main-page load clears it.
     */
    override fun handleError(error: Throwable) {
        val e = ApiErrorHandler(error)
        if (_items.isEmpty()) {
            initErrorMessage = e.message
            notifyChanged()
        } else if (e.isValidationError) {
            observer?.showAlertMessage(e.message)
        } else {
            observer?.showMessage(e.message)
        }
    }

    /**
     * Unregisters from EventBus and releases every child section the same way resetViewModels
     * does.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        topViewModel.onCleared()
        affiliatesViewModel.onCleared()
        sellerViewModel.onCleared()
        buyerViewModel.onCleared()
        liveViewModel.onCleared()
        recommendedSellersSection.dispose()
    }
}
