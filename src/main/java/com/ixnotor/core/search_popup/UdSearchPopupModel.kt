/*
 * Drives a search popup: each query change publishes the new text, loads recent queries from the
 * delegate, then appends a live preview of matching users, notifying every registered observer
 * after each step. Edits go through setQuery, whose launched job is cancelled and replaced on the
 * next edit so stale recent-query results are dropped. Submitting a search saves the query in the
 * background and hands it to the delegate at once. Showing the popup re-runs the current query
 * without delay, while hiding it empties the list and clears pending work.
 */
package com.ixnotor.core.search_popup

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UdSearchPopupModel(
    private val scope: CoroutineScope,
    private val delegate: Delegate
) {
    interface Delegate {
        fun performSearch(query: String)
        suspend fun searchPreview(query: String): List<UserItem>
        fun showUserProfile(uidProfile: String?)
        suspend fun getRecentQueries(query: String): List<Item>
        suspend fun saveQuery(query: String)
        suspend fun deleteQuery(id: Long)
    }

    private val compositeCoroutines = CompositeCoroutines()
    private var recentQueriesJob: Job? = null

    // Changing the query clears any pending validation error
    var query: String = ""
        /**
         * Only a real change clears a pending error, so setting the same text again keeps the
         * error visible.
         */
        private set(value) {
            val changed = field != value
            field = value
            if (validationError != null && changed) {
                validationError = null
                updateUi()
            }
        }
    var hint: String? = null
    var validationError: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateUi()
            }
        }

    var queryMaxLength: Int = -1
    var searchPreviewItems: List<Item> = emptyList()
    private val observers = mutableSetOf<ModelObserver<UdSearchPopupModel>>()
    /**
     * A new observer is notified at once so it can render the current state without waiting for a
     * change.
     */
    fun addObserver(observer: ModelObserver<UdSearchPopupModel>) {
        observers.add(observer)
        observer.onModelChanged(this)
    }

    fun removeObserver(observer: ModelObserver<UdSearchPopupModel>) {
        observers.remove(observer)
    }

    fun clearQuery() {
        setQuery("", false)
    }

    /**
     * Typed text waits before previewing, while an empty string skips the wait, though
     * searchPreview returns early for it anyway.
     */
    fun postQuery(q: String) {
        setQuery(q, q.isNotEmpty())
    }

    fun setQuery(q: String, delayed: Boolean) {
        query = q
        updateUi()
        recentQueriesJob?.cancel()
        recentQueriesJob = scope.launch {
            searchPreviewItems = delegate.getRecentQueries(q)
            updateUi()
            searchPreview(q, delayed)
        }
    }

    private fun searchPreview(q: String, delayed: Boolean) {
        compositeCoroutines.clear()

        // Blank input such as "  " stops here, leaving only the recent queries already loaded.
        if (q.trim().isEmpty()) return

        val job = scope.launch {
            if (delayed) {
                delay(800)
            }
            // Preview users are appended after the recent queries, so the list shows recent
            // entries first, then users.
            searchPreviewItems += delegate.searchPreview(q)
            updateUi()
        }
        compositeCoroutines.add(job)
    }

    private fun updateUi() {
        observers.forEach { it.onModelChanged(this) }
    }

    fun setPopupVisible() {
        setQuery(query, false)
    }

    fun setPopupHidden() {
        searchPreviewItems = emptyList()
        recentQueriesJob?.cancel()
        compositeCoroutines.clear()
    }

    fun search(q: String) {
        query = q
        search()
    }

    /**
     * saveQuery runs in a launched coroutine, so performSearch may start before the save finishes.
     */
    fun search() {
        scope.launch {
            delegate.saveQuery(query)
        }
        delegate.performSearch(query)
    }

    fun deleteQuery(item: QueryItem) {
        scope.launch {
            delegate.deleteQuery(item.id)
            // Only QueryItem entries are matched, so a UserItem that shares the id stays in the
            // list.
            searchPreviewItems = searchPreviewItems.filterNot { it is QueryItem && it.id == item.id }
            updateUi()
        }
    }

    fun showUserProfile(uidProfile: String?) {
        delegate.showUserProfile(uidProfile)
    }

    interface Item
    data class UserItem(
        val id: Long,
        val uidProfile: String?,
        val avatarUrl: String?,
        val name: CharSequence?,
        val description: CharSequence?,
    ) : Item

    data class QueryItem(
        val id: Long,
        val text: CharSequence
    ) : Item
}
