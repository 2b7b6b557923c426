/*
 * Loads the action log page by page into a flat list headed by a title item. Page 1 is fetched on
 * creation, and later pages are requested by callbacks placed on the last five loaded records.
 * Each fetch rebuilds the items snapshot and notifies the observer, and only one fetch runs at a
 * time, guarded by isFetching.
 */
package com.ixnotor.settings.tabs.action_log

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.action_log.ActionLogRepository
import com.ixnotor.settings.tabs.list.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActionLogPageViewModel(
    private val scope: CoroutineScope,
    override val browser: UdPageBrowser
) : UdPageViewModel, KoinComponent
{
    private val repository by inject<ActionLogRepository>()
    private val _items = mutableListOf <Any>()
    var items = listOf<Any>()
        private set

    private var isFetching = false
    private var job: Job? = null
    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    init {
        fetchItems(1)
    }

    private fun fetchItems(page: Int) {
        // Calls that arrive during a fetch are dropped, so when several tail items fire their
        // callback, the next page loads once.
        if (isFetching) return
        isFetching = true

        job?.cancel()
        job = null

        // Only a trailing record shows the loading indicator; a title item at the end casts to
        // null.
        val loaderItem = _items.lastOrNull() as? ActionLogItem
        loaderItem?.isLoadingNextPage = true

        job = scope.launch {
            delay(300)

            val result = repository.getList(page)
            if (result.isSuccess) {
                val pagingList = result.getOrThrow()

                // clear next loading page for last 5 items
                _items.takeLast(5)
                    .filterIsInstance<ActionLogItem>()
                    .forEach { item ->
                        item.onLoadNextPage = null
                    }

                // A first page replaces everything, which is how refresh resets the list.
                if (pagingList.meta?.let { it.currentPage == 1 } == true) {
                    _items.clear()
                    _items.add(TitleItem("Action log"))
                }

                val hasMorePages = pagingList.meta?.hasMorePages ?: false
                val newItems = pagingList.data.map(::ActionLogItem)
                newItems.takeLast(5)
                    .forEach { item ->
                        if (hasMorePages) {
                            // For example, page 1 with 20 records and more pages left gives
                            // records 16 to 20 each a callback that requests page 2.
                            item.onLoadNextPage = { fetchItems(page + 1) }
                        }
                    }

                _items.addAll(newItems)
            }

            result.exceptionOrNull()?.let { browser.handleError(it) }

            loaderItem?.isLoadingNextPage = false

            // Observers read this copy, not the list that later fetches mutate.
            items = _items.toList()
            isFetching = false
            notifyChanged()
        }
    }

    override fun refresh() {
        // Clearing the flag lets refresh start over even mid-fetch, and fetchItems then cancels
        // the running job.
        isFetching = false
        fetchItems(1)
    }

    override fun dispose() {
        job?.cancel()
        job = null

    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Observer: ModelObserver<ActionLogPageViewModel>
}
