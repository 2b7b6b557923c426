/*
 * Drives a help center page that shows a fixed list of links and runs keyword searches through
 * HelpRepository, publishing results and a searching flag to one observer. It is also the delegate
 * of its own SearchPopupViewModel, supplying preview results and recent queries and handling
 * submits and result taps. A page built without initQuery never searches in place: a submit
 * navigates the browser to a "/?q=" page and clears the popup. A page built with a query searches
 * on init and on later submits, notifying once when results are cleared and again when the search
 * coroutine finishes.
 */
package com.ixnotor.help.help_center

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.formatResponseTime
import com.ixnotor.core.util.formatUdHighlights
import com.ixnotor.data.help.HelpRepository
import com.ixnotor.data.help.model.LinkItem
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.help.help_center.search_popup.SearchPopupItem
import com.ixnotor.help.help_center.search_popup.SearchPopupViewModel
import com.ixnotor.help.help_center.search_popup.SearchQueryItem
import com.ixnotor.help.help_center.search_popup.SearchResultItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpCenterPageViewModel(
    override val browser: UdPageBrowser,
    private val scope: CoroutineScope,
    private val _linkItems: List<LinkItem>,
    private val initQuery: String?
) : UdPageViewModel, KoinComponent,
    SearchPopupViewModel.Delegate {

    private val preferences by inject<AppPreferences>()
    private val repository by inject<HelpRepository>()

    private val _searchResults = mutableListOf<SearchResultItem>()

    private var searchJob: Job? = null

    /**
     * Assigning an observer immediately pushes the current state to it, so a late subscriber needs
     * no separate refresh.
     */
    var observer: ModelObserver<HelpCenterPageViewModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    val searchPopup = SearchPopupViewModel(this.scope, this)

    var isSearching: Boolean = false
        private set

    val searchResults: List<SearchResultItem>
        get() = _searchResults.toList()

    /**
     * Links are hidden whenever search results are present, so the page shows one list or the
     * other.
     */
    val linkItems: List<LinkItem>
        get() = if (searchResults.isEmpty()) _linkItems.toList() else emptyList()

    /**
     * This block runs after searchPopup and _searchResults are initialised above, which
     * performSearch needs; moving it higher would touch them before they exist.
     */
    init {
        if (!initQuery.isNullOrEmpty()) {
            //if the page loads with external keyword, put it on the search
            searchPopup.setQuery(initQuery, false)
            performSearch(initQuery)
        }
    }

    val responseTimeFormatted: String?
        get() {
            val secs = preferences.appInitData?.constants?.support?.avgResponseTime
            return formatResponseTime(secs)
        }

    override suspend fun searchPreview(query: String): List<SearchResultItem> {
        // Any repository failure gives an empty preview rather than an error.
        val response = repository.search(query).getOrNull() ?: return emptyList()

        // All hits are mapped, then only the first five are kept for the popup.
        return response.map { item ->
            SearchResultItem(
                uid = item.plink,
                category = item.cat?.name,
                title = item.name.formatUdHighlights(true),
                snippet = item.contentSnippet.formatUdHighlights(true)
            )
        }.take(5)
    }

    override fun performSearch(query: String) {
        val keyword = query.trim()
        if (keyword.isEmpty()) {
            return
        }

        // Without an initial query, searching opens a new "/?q=keyword" page instead; for "  tax "
        // that is "/?q=tax".
        if (initQuery.isNullOrEmpty()) {
            browser.navigate("/?q=${keyword}", false)
            searchPopup.postQuery("")
            return
        } else {
            captureKeyword(keyword)
        }

        isSearching = true
        // Old results are dropped and observers notified before the delay, so the UI shows the
        // searching state at once.
        _searchResults.clear()

        notifyChanged()

        // Cancelling the previous job means that, of quick successive submits, only the last
        // reaches the repository after its 300 ms wait.
        searchJob?.cancel()
        searchJob = scope.launch {
            delay(300)

            // On failure the list stays empty, yet isSearching is still reset below.
            repository.search(keyword).getOrNull()?.let { items ->
                _searchResults.clear()
                for (item in items) {
                    _searchResults.add(
                        SearchResultItem(
                            uid = item.plink,
                            category = item.cat?.name,
                            title = item.name.formatUdHighlights(false),
                            snippet = item.contentSnippet.formatUdHighlights(false)
                        )
                    )
                }
            }

            isSearching = false

            notifyChanged()
        }
    }

    override suspend fun getRecentQueries(query: String): List<SearchPopupItem> {
        return repository.getRecentQueries(query).map { item ->
            SearchQueryItem(item.id, item.query)
        }
    }

    override suspend fun deleteQuery(id: Long) {
        repository.deleteQuery(id)
    }

    override suspend fun saveQuery(query: String) {
        repository.saveQuery(query)
    }

    override fun onResultClick(item: SearchResultItem) {
        captureKeyword(searchPopup.query)
        browser.navigate("/a/${item.uid}", false)
        scope.launch {
            // The popup query is only cleared on pages without an initial query, 500 ms after
            // navigating.
            delay(500)

            if (initQuery.isNullOrEmpty()) {
                searchPopup.clearQuery()
            }
        }
    }

    private fun captureKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        // Capturing runs in the background, and its result is not awaited.
        scope.launch {
            repository.captureKeyword(keyword)
        }
    }

    override fun dispose() {
    }

    override fun refresh() {
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this@HelpCenterPageViewModel)
    }
}
