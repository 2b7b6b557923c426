/*
 * Drives a seller search screen with keyword, default-filter, saved-version and favorites tabs,
 * kept as one ordered list of row models in items that the observer renders after each
 * notifyChanged. A tab selection goes through onTabSelected to a fetch…InitData or fetchFavorites
 * loader, which cancels earlier work, shows a LoaderItem and rebuilds items. Paged results arrive
 * through fetch and updateRecommendedSellersItems, which the RecommendedSellersSection delegate
 * contract requires; filter changes come back through onFiltersChanged and onVersionChanged.
 * Failures from any path go to errorHandler, and EventBus events refresh a seller's note or reload
 * the filters.
 */
package com.ixnotor.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.RecommendedSellersSection
import com.ixnotor.core.search_popup.UdSearchPopupModel
import com.ixnotor.core.ui.UdTabLayout
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.formatUdHighlights
import com.ixnotor.core.util.getAsJsonObjectOrNull
import com.ixnotor.core.util.getBoolean
import com.ixnotor.core.util.getInt
import com.ixnotor.core.util.getIntOrNull
import com.ixnotor.core.util.getString
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.events.ExpiredPage
import com.ixnotor.data.events.UserNoteChangedEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.search.data_source.remote.model.SearchVersion
import com.ixnotor.data.user.UserRepository
import com.ixnotor.search.filter_box.FilterBoxViewModel
import com.ixnotor.search.filter_box.SortBy
import com.ixnotor.search.loader.LoaderItem
import com.ixnotor.search.loader.SpaceItem
import com.ixnotor.search.long_time_login.LongTimeLoginItem
import com.ixnotor.search.popular_queries.PopularQueriesViewModel
import com.ixnotor.search.simple_pagination.SimplePaginationItem
import com.ixnotor.search.stats.SearchStatsItem
import com.ixnotor.search.tabs.TabsViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus on construction and unregisters in onCleared, so event handlers run only
 * while the model is alive.
 */
class SearchViewModel(
    private val repository: SearchRepository,
    userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val profileRepository: ProfileRepository,
    preferences: AppPreferences,
    gson: Gson,
) : ViewModel(),
    RecommendedSellerItem.Delegate,
    FilterBoxViewModel.Observer {

    /**
     * Forwarded as the fail argument to every repository call here that takes one.
     */
    var debugFailure = false
    private val composites = CompositeCoroutines()
    private val paginationItem = SimplePaginationItem()
    /**
     * Replaced with a fresh instance each time filter init data loads, so callers must read this
     * property rather than keep a reference.
     */
    private var tabsViewModel: TabsViewModel = TabsViewModel { onTabSelected(it, false) }
    private val filterBox = FilterBoxViewModel(viewModelScope, repository, gson)
    /**
     * Receives this model as its delegate, so it reaches fetch, updateRecommendedSellersItems and
     * errorHandler below.
     */
    private val section = RecommendedSellersSection(
        viewModelScope, userRepository, preferences, this,
    )
    /**
     * The listener uses searchPopupViewModel, which is initialized after this property; it is read
     * only when a callback runs.
     */
    private val popularQueriesViewModel =
        PopularQueriesViewModel(gson, object : PopularQueriesViewModel.Listener {
            override fun onSortOptionChanged(sortBy: SortBy?) {
                searchByKeyword()
            }

            override fun onQueryClick(q: String) {
                searchPopupViewModel.setQuery(q, false)
                searchPopupViewModel.search()
            }
        })
    private val searchPopupViewModel = UdSearchPopupModel(
        scope = viewModelScope, delegate = object : UdSearchPopupModel.Delegate {
            override fun performSearch(query: String) {
                // An empty query swaps the results back to the bare keyword layout instead of
                // running a search.
                if (query.isEmpty()) {
                    resetKeywordsResults()
                } else {
                    searchByKeyword()
                }
            }

            override suspend fun searchPreview(query: String): List<UdSearchPopupModel.UserItem> {
                // Asks for 10 matches and shows at most 5; a failed request gives an empty preview
                // list rather than an error.
                return repository.getUsersByKeyword(
                    keyword = query,
                    field = null,
                    order = null,
                    limit = 10,
                    page = 1,
                    fail = debugFailure,
                ).getOrNull()?.data?.take(5)?.map {
                    val user = it.user
                    // Highlighted attribute values take priority, falling back to the plain
                    // fullname and aboutme; a missing user yields id 0.
                    val attrs = user?.attributesWithHighlights?.getAsJsonObjectOrNull()
                    UdSearchPopupModel.UserItem(
                        id = user?.id ?: 0L,
                        uidProfile = user?.uidProfile,
                        avatarUrl = user?.avatarUrl,
                        name = formatUdHighlights(
                            attrs?.getString("fullname") ?: user?.fullname,
                            boldHighlight = true,
                        ),
                        description = formatUdHighlights(
                            attrs?.getString("aboutme") ?: it.aboutme,
                            boldHighlight = true,
                        ),
                    )
                } ?: emptyList()
            }

            override suspend fun getRecentQueries(query: String): List<UdSearchPopupModel.Item> {
                return repository.getRecentQueries(query).map {
                    UdSearchPopupModel.QueryItem(it.id, it.query)
                }
            }

            override suspend fun deleteQuery(id: Long) {
                repository.deleteQuery(id)
            }

            override fun showUserProfile(uidProfile: String?) {
                observer?.showUserProfile(uidProfile)
            }

            override suspend fun saveQuery(query: String) {
                repository.saveQuery(query)
            }
        },
    ).apply {
        hint = "Type keyword or seller name here"
    }

    var observer: Observer? = null
        set(value) {
            // Assigning an observer pushes the current state to it at once, so it does not wait
            // for the next change.
            field = value
            field?.onModelChanged(this)
        }

    /**
     * Ordered row models for the list; the type of each entry decides its row, and the helpers
     * below remove entries by type.
     */
    private val items: MutableList<Any> = mutableListOf()

    fun getItems() = items

    // Tab id -2 is the keyword search tab
    private fun getSelectedTabByKeywords() = tabsViewModel.selectedTabId == TabsViewModel.TAB_BY_KEYWORDS

    var loadingState = LoadingState.NONE
        private set

    /**
     * Set to the current time on every notifyChanged, giving observers a stamp that differs after
     * each rebuild.
     */
    var hashCode: Long = 0
        private set

    private var isSeller = false
    private var isPromoted = false
    var initErrorMessage: String? = null
        private set
    private var searchableWarning = false
    /**
     * The last result page that holds a recently logged-in seller; -1 until a page has arrived.
     */
    private var lastLoginPage = -1

    init {
        EventBus.getDefault().register(this)
        filterBox.observer = this
        // Page changes keep the popup and popular-query rows on the keyword tab but clear
        // everything except tabs elsewhere, then show a loader while the section loads the page.
        paginationItem.onPageChangeListener = {
            if (getSelectedTabByKeywords()) {
                items.removeBy {
                    it is RecommendedSellerItem || it is SimplePaginationItem || it is SearchStatsItem
                }
            } else {
                clearSearchResults()
            }
            items.add(LoaderItem)
            notifyChanged()
            section.loadNextPage(it, true)
        }
        // The screen starts on the filter data load, which also builds the tabs.
        fetchFiltersInitData()
    }

    fun refresh(isRefreshing: Boolean) {
        // Re-runs the selected tab's loader in refreshing mode; nothing happens when no tab is
        // selected.
        tabsViewModel.selectedTab?.let { onTabSelected(it, true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNoteChanged(event: UserNoteChangedEvent) {
        observer?.showMessage("Note has been saved")
        viewModelScope.launch {
            // After a note is saved, the seller's top page is fetched again so its row shows the
            // new data.
            profileRepository.getTopPage(event.uidProfile).onSuccess {
                section.updateSeller(event.uidProfile, it)
            }.onFailure(::errorHandler)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpiredPage(event: ExpiredPage) {
        fetchFiltersInitData()
    }

    private fun fetchKeywordsInitData(isRefreshing: Boolean) {
        cancelAnyFetch()
        initErrorMessage = null
        clearSearchResults()
        items.add(LoaderItem)
        notifyChanged()
        composites.add(
            viewModelScope.launch {
                repository.getKeywordInitData(fail = debugFailure)
                    .onSuccess {
                        // On success the list is rebuilt from scratch as tabs, search popup and
                        // popular queries; a refresh keeps and re-runs the current query, any
                        // other load clears it.
                        items.clear()
                        items += tabsViewModel
                        items += searchPopupViewModel
                        val query = if (isRefreshing) searchPopupViewModel.query else ""
                        searchPopupViewModel.queryMaxLength =
                            it.data?.getInt("keyword_max_length") ?: -1
                        searchPopupViewModel.setQuery(query, false)
                        popularQueriesViewModel.setInitData(it)
                        items += popularQueriesViewModel
                        if (isRefreshing) {
                            searchPopupViewModel.search()
                        }
                    }
                    .onFailure(::errorHandler)
                // Runs after either outcome, so the loader removal in errorHandler or the rebuilt
                // list is shown.
                notifyChanged()
            },
        )
    }

    private fun fetchFiltersInitData(
        isRefreshing: Boolean = false,
        version: Long? = null,
        animateTabSelection: Boolean = false,
    ) {
        cancelAnyFetch()
        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
        initErrorMessage = null
        // The filter box stays visible during the reload only if it was already in the list.
        val hasFilters = items.any { it is FilterBoxViewModel }
        clearSearchResults()
        if (hasFilters) {
            items.add(filterBox)
        }
        items.add(LoaderItem)
        notifyChanged()
        composites.add(
            viewModelScope.launch {
                // Failed app init leaves isSeller and isPromoted false; the filter request still
                // goes ahead.
                appRepository.init().getOrNull().let {
                    isSeller = it?.user?.isSeller == true
                    isPromoted = it?.authItems?.promotedStatus == true
                }
                repository.getFiltersInitData(
                    version = version,
                    fail = debugFailure,
                ).onSuccess {
                    // Stored on the shared LongTimeLoginItem object; 0 when the field is absent.
                    LongTimeLoginItem.days = it.data?.getInt("long_time_ago_login_days") ?: 0
                    // A version of 0 is treated as no version
                    var versionId = it.filters?.getIntOrNull("version") ?: -1
                    if (versionId == 0) versionId = -1
                    searchableWarning = it.data?.getBoolean("searchable_warning") ?: false
                    // A new tabs model is built from the returned versions, with versionId
                    // selecting the tab, e.g. filters version 7 selects version 7 and 0 or absent
                    // selects none.
                    tabsViewModel = TabsViewModel { onTabSelected(it, false) }
                    tabsViewModel.setVersions(
                        versions = it.versions,
                        maxNameLength = it.data?.getInt("version_name_length") ?: -1,
                        versionId = versionId,
                        animateSelection = animateTabSelection,
                    )
                    items.clear()
                    items += tabsViewModel
                    items += filterBox
                    loadingState = LoadingState.NONE
                    filterBox.setData(it)
                    notifyChanged()
                }.onFailure {
                    // Loading state is reset on both outcomes so a refresh indicator does not stay
                    // on.
                    loadingState = LoadingState.NONE
                    errorHandler(it)
                }
            },
        )
    }

    private fun fetchFavorites() {
        cancelAnyFetch()
        initErrorMessage = null
        clearSearchResults()
        items.add(LoaderItem)
        notifyChanged()
        section.init()
    }

    /**
     * Called at the start of every tab loader so only the newest load's jobs are held in
     * composites and the section stops its own fetch.
     */
    private fun cancelAnyFetch() {
        composites.clear()
        section.cancelAnyFetch()
    }

    internal fun onTabSelected(tab: UdTabLayout.TabItem, isRefreshing: Boolean) {
        // -2: keywords, -1: default filters, -3: favorites, otherwise a saved search version
        when (tab.id) {
            TabsViewModel.TAB_BY_KEYWORDS -> {
                fetchKeywordsInitData(isRefreshing)
            }

            TabsViewModel.TAB_BY_FILTERS -> fetchFiltersInitData(isRefreshing)
            TabsViewModel.TAB_MY_FAVORITES -> fetchFavorites()
            else -> {
                (tab.tag as? SearchVersion)?.let { searchVersion ->
                    fetchFiltersInitData(isRefreshing, searchVersion.id)
                }
            }
        }
    }

    private fun notifyChanged() {
        hashCode = System.currentTimeMillis()
        observer?.onModelChanged(this)
    }

    /**
     * Keyword search runs only on the keyword tab with a non-empty query; otherwise favorites or
     * the filter search is used, e.g. the keyword tab with query "" falls through to
     * getSellersByFilters.
     */
    override suspend fun fetch(page: Int): Result<PagingList<ProfileTop.UserInfo>> = if (!getSelectedTabByKeywords()
        || searchPopupViewModel.query.isEmpty()
    ) {
        if (tabsViewModel.selectedTabId == TabsViewModel.TAB_MY_FAVORITES) {
            repository.getFavorites(
                page = page,
                fail = debugFailure,
            )
        } else {
            repository.getSellersByFilters(
                data = filterBox.getData(),
                page = page,
                fail = debugFailure,
            )
        }
    } else {
        // Sort field and direction come from the popular-queries sort choice and are null when
        // none is chosen; limit stays null for full pages.
        val sortBy = popularQueriesViewModel.sortBy
        repository.getUsersByKeyword(
            keyword = searchPopupViewModel.query,
            field = sortBy?.key,
            order = sortBy?.direction,
            limit = null,
            page = page,
            fail = debugFailure,
        )
    }

    override fun updateRecommendedSellersItems(list: List<RecommendedSellerItem>, meta: PagingList.Meta?) {
        // Rebuilds every row below the tabs for a page: filter box on filter and version tabs,
        // popup and popular queries on the keyword tab, stats everywhere but favorites.
        clearSearchResults()
        if (tabsViewModel.selectedTabId != TabsViewModel.TAB_MY_FAVORITES && tabsViewModel.selectedTabId != TabsViewModel.TAB_BY_KEYWORDS) {
            items.add(filterBox)
        }
        if (getSelectedTabByKeywords()) {
            items.add(searchPopupViewModel)
            items.add(popularQueriesViewModel)
            popularQueriesViewModel.sortByVisible = true
        }
        val stats = SearchStatsItem(
            if (getSelectedTabByKeywords()) searchPopupViewModel.query else null,
            isSeller, isPromoted,
        )
        if (tabsViewModel.selectedTabId != TabsViewModel.TAB_MY_FAVORITES) {
            items.add(stats)
        }
        // The searchable warning shows only on the default filters tab, not on saved versions.
        if (tabsViewModel.selectedTabId == TabsViewModel.TAB_BY_FILTERS) {
            stats.searchableWarning = searchableWarning
        }
        // Page 1 always resets lastLoginPage; a later page becomes it only if one of its sellers
        // logged in recently, e.g. page 2 with a recent seller sets 2 and an all long-ago page 3
        // leaves 2.
        val currentPage = meta?.currentPage ?: 0
        if (currentPage == 1) {
            lastLoginPage = 1
        } else {
            list.forEach {
                if (it.data.isLongTimeAgoLogin.not()) {
                    lastLoginPage = currentPage
                    return@forEach
                }
            }
        }
        if (tabsViewModel.selectedTabId == TabsViewModel.TAB_MY_FAVORITES) {
            items.add(SpaceItem(10))
        }
        // An empty list counts as no sellers visible.
        val noSellersVisible = list.firstOrNull()?.noSellersVisible ?: true
        if (getSelectedTabByKeywords() && noSellersVisible) {
            stats.noSellersByKeyword = true
        } else if (tabsViewModel.selectedTabId == TabsViewModel.TAB_MY_FAVORITES && noSellersVisible) {
            // The favorites hint is attached to the first item, so an empty list adds no hint row.
            list.firstOrNull()?.let {
                it.noSellersHint =
                    "You have no favorite sellers yet.\n\nTo favorite a seller, click the heart button on the search results page or on the seller's profile."
                items.add(it)
            }
        } else {
            // Insert a separator where the sellers switch between recent and long-ago logins
            var previousLongTimeAgoLogin = false
            // Separators are inserted only on the page recorded in lastLoginPage.
            // previousLongTimeAgoLogin starts false, so a LongTimeLoginItem goes before the first
            // long-ago seller and again at every later switch between recent and long-ago logins.
            val isLastLoginPage = lastLoginPage == currentPage
            list.forEach {
                if (isLastLoginPage) {
                    if (previousLongTimeAgoLogin != it.data.isLongTimeAgoLogin) {
                        previousLongTimeAgoLogin = it.data.isLongTimeAgoLogin
                        items.add(LongTimeLoginItem)
                    }
                }
                items.add(it)
            }
        }
        // Missing meta gives page 0 and 0 pages; the pagination row appears only when there are at
        // least 2 pages.
        paginationItem.page = meta?.currentPage ?: 0
        paginationItem.totalPages = meta?.totalPages ?: 0
        if (paginationItem.totalPages > 1) {
            items.add(paginationItem)
        }
        notifyChanged()
    }

    override fun showMessage(message: String) {
        observer?.showMessage(message)
    }

    override fun errorHandler(error: Throwable) {
        // Any loader row is removed first so the list stops showing progress whatever the error.
        val apiError = ApiErrorHandler(error)
        items.removeBy { it is LoaderItem }
        notifyChanged()
        if (apiError.isValidationError) {
            // A validation error on the keyword field appears inline in the search popup; other
            // validation errors go to an alert.
            if (getSelectedTabByKeywords() && apiError.getError("keyword") != null) {
                searchPopupViewModel.validationError = apiError.message
            } else {
                observer?.showAlertMessage(apiError.message)
            }
        } else {
            // With results already shown the error is a passing message; with none it becomes
            // initErrorMessage in the model state.
            if (items.any { it is RecommendedSellerItem }) {
                observer?.showMessage(apiError.message)
            } else {
                initErrorMessage = apiError.message
                notifyChanged()
            }
        }
    }

    override fun showProfile(uidProfile: String) {
        observer?.showUserProfile(uidProfile)
    }

    private fun clearSearchResults() {
        // Removes every row type except the tabs, so callers re-add the rows they want after it.
        items.removeBy {
            it is FilterBoxViewModel || it is RecommendedSellerItem || it is SimplePaginationItem
                    || it is SearchStatsItem || it is LoaderItem || it is LongTimeLoginItem
                    || it is UdSearchPopupModel || it is PopularQueriesViewModel || it is SpaceItem
        }
    }

    /**
     * Restores the keyword tab's idle layout and hides the sort choice, since there is no query to
     * sort.
     */
    internal fun resetKeywordsResults() {
        initErrorMessage = null
        items.clear()
        items += tabsViewModel
        items += searchPopupViewModel
        items += popularQueriesViewModel
        popularQueriesViewModel.sortByVisible = false
        notifyChanged()
    }

    internal fun searchByKeyword() {
        // Sort options are shown only while there is a query; the rebuilt rows sit after the kept
        // tabs, followed by a loader until the section responds.
        popularQueriesViewModel.sortByVisible = searchPopupViewModel.query.isNotEmpty()
        clearSearchResults()
        initErrorMessage = null
        items.add(searchPopupViewModel)
        items.add(popularQueriesViewModel)
        items.add(LoaderItem)
        notifyChanged()
        section.init()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * On filter tabs the results restart from the section with the current filter data, keeping
     * the filter box if it was shown; on the keyword tab the keyword search runs again.
     */
    override fun onFiltersChanged() {
        if (!getSelectedTabByKeywords()) {
            initErrorMessage = null
            val hasFilters = items.any { it is FilterBoxViewModel }
            clearSearchResults()
            if (hasFilters) {
                items.add(filterBox)
            }
            items.add(LoaderItem)
            notifyChanged()
            section.init()
        } else {
            searchByKeyword()
        }
    }

    /**
     * Scrolls the current tabs to the default filters tab, then reloads filter data without a
     * version.
     */
    override fun onVersionChanged() {
        tabsViewModel.scrollToTab(TabsViewModel.TAB_BY_FILTERS)
        fetchFiltersInitData()
    }

    /**
     * Loads filter data for the given version and animates the tab selection to it.
     */
    fun selectTabByVersion(version: Long) {
        fetchFiltersInitData(version = version, animateTabSelection = true)
    }

    /**
     * Receives model changes through ModelObserver plus the navigation and message requests sent
     * from this model.
     */
    interface Observer : ModelObserver<SearchViewModel> {
        fun showUserProfile(uidProfile: String?)
        fun showMessage(message: String?)
        fun showAlertMessage(message: String?)
    }
}
