/*
 * Loads contest awards page by page from the repository. It wraps each award in a
 * ContestAwardViewModel with the stored user and passes each new batch to the delegate. The first
 * page loads on construction. Later pages load when an item among the last three of the newest
 * page invokes its loadNextPage callback. onCleared drops the delegate and clears the tracked
 * coroutines.
 */
package com.ixnotor.home.my_awards.contest_award

import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.ContestAward
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.home.dashboard.top.model.SubViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContestAwardListViewModel(
    private val scope: CoroutineScope,
    private val repository: DashboardRepository,
    preferences: AppPreferences,
    private var delegate: Delegate?
) : SubViewModel {
    private val compositeCoroutines = CompositeCoroutines()
    private val items = mutableListOf<ContestAwardViewModel>()

    /**
     * The last page successfully added; it only advances after a next-page fetch succeeds, so
     * after a failure the same page number is requested again.
     */
    private var page = 1
    private val user: User? = preferences.appInitData?.user
    /**
     * Lets only one next-page request run at a time even when several trailing items call
     * loadNextPage; it is reset after both success and failure.
     */
    private var isFetchingNextPage = false
    /**
     * Number of trailing items per page that carry the paging callback; for a page of 10 items,
     * indices 7 to 9 get it.
     */
    private val lastBunchSize = 3

    init {
        fetch()
    }

    private fun fetch() {
        page = 1
        compositeCoroutines.add(scope.launch {
            repository.getContestAwards(page).onSuccess {
                // The first page replaces any earlier items instead of appending to them.
                items.clear()
                addItems(it)
            }.onFailure {
                delegate?.handleError(it)
            }
        })
    }

    private fun loadNextPage() {
        if (isFetchingNextPage) return
        isFetchingNextPage = true
        delegate?.showNextPageLoader()

        compositeCoroutines.add(scope.launch {
            delay(300)
            repository.getContestAwards(page + 1).onSuccess {
                page++
                items.takeLast(lastBunchSize).forEach { it.loadNextPage = null }
                addItems(it)
            }.onFailure {
                delegate?.handleError(it)
            }

            delegate?.hideNextPageLoader()
            isFetchingNextPage = false
        })
    }

    private fun addItems(list: PagingList<ContestAward>) {
        val viewModels = list.data.map {
            ContestAwardViewModel(it, user)
        }
        // A missing meta counts as no more pages, so the trailing callbacks are set to null.
        val hasMorePages = list.meta?.hasMorePages ?: false
        // Only the last few items of a page trigger loading of the next one
        viewModels.takeLast(lastBunchSize).forEach {
            it.loadNextPage = if (hasMorePages) ::loadNextPage else null
        }
        items.addAll(viewModels)
        delegate?.addContestAwards(viewModels)
    }

    interface Delegate {
        fun addContestAwards(items: List<ContestAwardViewModel>)
        fun showNextPageLoader()
        fun hideNextPageLoader()
        fun handleError(error: Throwable)
    }

    override fun onCleared() {
        delegate = null
        compositeCoroutines.clear()
    }
}
