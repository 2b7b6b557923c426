/*
 * Keeps a help search popup's query and item list and pushes every change to registered observers.
 * Setting a query notifies them at once, then a coroutine loads recent queries from the delegate,
 * shows them, and appends preview results, pausing 800 ms first while typing. Pending jobs sit in
 * one CompositeCoroutines that is cleared on each new query and when the popup hides.
 */
package com.ixnotor.help.help_center.search_popup

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchPopupViewModel(
    private val scope: CoroutineScope,
    private val delegate: Delegate
) {

    val hint = "Search help"
    var query = ""
        private set
    var queryMaxLength = -1

    var searchPreviewItems: List<SearchPopupItem> = emptyList()
    private val observers = mutableSetOf<Observer>()
    private val compositeCoroutines = CompositeCoroutines()

    // region - -- Observable --
    fun addObserver(observer: Observer) {
        // Notifies the new observer right away so it starts from the current state.
        observers.add(observer)
        observer.onModelChanged(this)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun clearObservers() {
        observers.clear()
    }
    // endregion

    fun clearQuery() {
        setQuery("", delayed = false)
    }

    /**
     * Non-empty text such as "ab" waits 800 ms before its preview search, while empty text gets no
     * pause.
     */
    fun postQuery(q: String) {
        // Only delay the preview search for a non-empty query
        val isEditing = q.isNotEmpty()

        setQuery(q, delayed = isEditing)
    }

    fun setQuery(q: String, delayed: Boolean) {
        this.query = q
        updateUi()

        compositeCoroutines.clear()
        val job = scope.launch {
            searchPreviewItems = delegate.getRecentQueries(q)
            updateUi()

            searchPreview(q, delayed = delayed)
        }
        compositeCoroutines.add(job)
    }

    private fun searchPreview(q: String, delayed: Boolean) {
        compositeCoroutines.clear()

        // Blank or whitespace-only queries show only the recent queries, with no preview search.
        if (q.trim().isEmpty()) {
            return
        }

        val job = scope.launch {
            if (delayed) {
                delay(SEARCH_DELAY_MILLIS)
            }

            // Append the preview results to the recent queries already shown
            searchPreviewItems += delegate.searchPreview(q)
            updateUi()
        }
        compositeCoroutines.add(job)
    }

    private fun updateUi() {
        // Iterates a copy so an observer may add or remove observers during its callback.
        observers.toList().forEach { it.onModelChanged(this) }
    }

    fun setPopupVisible() {
        // Reruns the kept query with no pause so reopening the popup refills its list.
        setQuery(query, delayed = false)
    }

    fun setPopupHidden() {
        searchPreviewItems = emptyList()
        compositeCoroutines.clear()
    }

    fun search(q: String) {
        this.query = q
        updateUi()
        search()
    }

    fun search() {
        // Saving runs in the background, and performSearch is called right away without waiting
        // for it.
        scope.launch {
            delegate.saveQuery(query)
        }

        delegate.performSearch(query)
    }

    fun deleteQuery(item: SearchQueryItem) {
        scope.launch {
            delegate.deleteQuery(item.id)

            // Drops only the deleted recent query; preview results are kept.
            searchPreviewItems = searchPreviewItems.filter {
                !(it is SearchQueryItem && it.id == item.id)
            }
            updateUi()
        }
    }

    fun onResultClick(item: SearchResultItem) {
        delegate.onResultClick(item)
    }

    interface Delegate {
        suspend fun getRecentQueries(query: String): List<SearchPopupItem>
        suspend fun searchPreview(query: String): List<SearchResultItem>
        suspend fun saveQuery(query: String)
        suspend fun deleteQuery(id: Long)
        fun performSearch(query: String)
        fun onResultClick(item: SearchResultItem)
    }

    interface Observer : ModelObserver<SearchPopupViewModel>

    companion object {
        private const val SEARCH_DELAY_MILLIS = 800L // 0.8 sec
    }

}
