/*
 * Drives a search popup. Each query change stores the text and notifies observers, then
 * asynchronously loads recent queries into the preview list and finally starts a remote post
 * preview search. Remote results are appended after the recent queries, so the preview list mixes
 * types and is typed List<Any>. Starting a full search does not build previews; it hands the
 * current query to the searchPosts callback.
 */
package com.ixnotor.wts.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.query.QueryItem
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.data.wts.WtsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemSearch(
    private val scope: CoroutineScope,
    private val wtsRepository: WtsRepository,
    val openPost: (SoloDealPost) -> Unit,
    private val errorHandler: (Throwable) -> Unit,
    private val searchPosts: (query: String) -> Unit
) {
    private val compositeCoroutines = CompositeCoroutines()
    private var recentQueriesJob: Job? = null
    var searchPreviewItems: List<Any> = emptyList()
    var query: String = ""
        private set

    /**
     * LinkedHashSet notifies observers in insertion order and ignores duplicate adds, although
     * addObserver still pushes the current state each time.
     */
    private val observers: MutableSet<ModelObserver<ItemSearch>> = LinkedHashSet()

    fun addObserver(observer: ModelObserver<ItemSearch>) {
        observers.add(observer)
        observer.onModelChanged(this)
    }

    fun removeObserver(observer: ModelObserver<ItemSearch>) {
        observers.remove(observer)
    }

    fun clearQuery() {
        setQuery("", false)
    }

    fun postQuery(q: String) {
        setQuery(q, q.isNotEmpty())
    }

    /**
     * The remote search starts only after getRecentQueries returns and the preview has been
     * replaced. This ordering puts remote results after recent queries rather than before them.
     */
    fun setQuery(q: String, delayed: Boolean) {
        query = q
        updateUi()
        // Cancelling the previous job keeps a stale recent-queries result from overwriting the
        // preview for a newer query.
        recentQueriesJob?.cancel()
        recentQueriesJob = scope.launch {
            val recentQueries = wtsRepository.getRecentQueries(q)
            searchPreviewItems = recentQueries
            updateUi()

            searchRemote(q, delayed)
        }
    }

    private fun searchRemote(q: String, delayed: Boolean) {
        // This call happens before the blank check, so a blank query still reaches it but starts
        // no request.
        compositeCoroutines.clear()
        if (q.trim().isEmpty()) return
        val job = scope.launch {
            // Typed text from postQuery waits 800 ms before the request; setPopupVisible searches
            // without waiting.
            if (delayed) delay(800)
            wtsRepository.searchPostsPreview(q).apply {
                onSuccess { data ->
                    val items: MutableList<Any> = ArrayList()
                    // Appends to whatever preview items are current when the response arrives,
                    // normally the recent queries loaded just before.
                    items.addAll(searchPreviewItems)
                    items.addAll(data.data.map { SoloDealPost.from(it, false, true) })
                    searchPreviewItems = items
                    updateUi()
                }
                onFailure { errorHandler(it) }
            }
        }
        compositeCoroutines.add(job)
    }

    private fun updateUi() {
        observers.forEach { it.onModelChanged(this) }
    }

    fun setPopupVisible() {
        // Re-runs the current query without delay, which refills the preview when the popup opens.
        setQuery(query, false)
    }

    fun setPopupHidden() {
        // Observers are not notified here, so the UI keeps showing the old preview until the next
        // update.
        searchPreviewItems = emptyList()
        recentQueriesJob?.cancel()
        compositeCoroutines.clear()
    }

    fun search(q: String) {
        // Updates query without calling updateUi or loading previews.
        query = q
        search()
    }

    fun search() {
        searchPosts(query)
    }

    fun deleteQuery(item: QueryItem) {
        val job = scope.launch {
            // The repository delete runs under NonCancellable so that cancelling the job does not
            // interrupt it.
            withContext(NonCancellable) { wtsRepository.deleteQuery(item.id) }
            // Removes only QueryItem entries with the deleted id; posts and other items stay.
            val items = searchPreviewItems.filter { it !is QueryItem || it.id != item.id }
            searchPreviewItems = items
            updateUi()
        }
        compositeCoroutines.add(job)
    }
}
