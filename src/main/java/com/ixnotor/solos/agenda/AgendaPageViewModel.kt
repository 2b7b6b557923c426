/*
 * Builds the paged agenda list of orders for one order-life state. On init data it resets paging,
 * fetches page 1 and fills _items with a count header (or an empty-state box), order boxes and a
 * trailing spacer. The order boxes among the last five rows get a listener that calls
 * loadNextPage. That call fetches the next page, swaps the spacer for the new boxes and re-arms
 * the listener. loadGeneration makes page results that arrive after a reset be dropped.
 */
package com.ixnotor.solos.agenda

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.util.removeBy
import com.ixnotor.core.util.stringPluralize
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.solos.base.BasePageViewModel
import com.ixnotor.solos.list.NoOrdersBoxItem
import com.ixnotor.solos.list.OrderBoxItem
import com.ixnotor.solos.list.SectionItem
import com.ixnotor.solos.list.SpaceItem
import com.ixnotor.solos.title
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AgendaPageViewModel(
    browser: UdPageBrowser,
    scope: CoroutineScope,
    state: OrderLifeState?,
    queryMode: String?,
    queryPartner: String?,
) : BasePageViewModel(
    browser,
    scope,
    state,
    queryMode,
    queryPartner,
) {
    init {
        title = state?.title()
    }

    /**
     * Bumping loadGeneration here makes any next-page request still in flight fail the check in
     * loadNextPage and discard its result.
     */
    override suspend fun onInitDataSet(initData: SoloManagerInitData) {
        isLoadingNextPage = false
        page = 1
        loadGeneration += 1

        // With no state this returns before notifyChanged, so observers are not told about the
        // reset.
        val state = state ?: return

        val sort = getSortByState(state)

        val result = repository.getSoloListByState(
            state = state,
            mode = mode,
            page = page,
            pageSize = 30,
            sortAttribute = sort?.attribute,
            sortDirection = sort?.direction,
            partner = queryPartner,
        )
        result.onSuccess { list ->
            val meta = list.meta
            val items = _items
            // A missing meta counts as zero orders, which shows the empty-state box instead of a
            // header.
            val totalItems = meta?.totalItems ?: 0
            if (totalItems == 0) {
                items.add(NoOrdersBoxItem())
            } else {
                items.add(
                    SectionItem(
                        totalItems.stringPluralize("order"),
                        true,
                        totalItems,
                        sort?.direction == "asc",
                        { _, section ->
                            onSectionSortClick(state, section)
                        }
                    ),
                )
                items.addAll(list.data.mapIndexed { index, box ->
                    OrderBoxItem(
                        browser = browser,
                        model = box,
                        isLast = index == list.data.lastIndex
                    )
                })
                // Runs before the spacer is added, so the five-row tail scanned for listeners
                // holds only the header and order boxes.
                applyNextPageLoader(list.meta)
            }
            items.add(SpaceItem(24))
        }

        notifyChanged()

    }

    private var isLoadingNextPage = false

    private var page = 1

    private var loadGeneration = 0

    private fun loadNextPage() {
        val state = state ?: return
        if (isLoadingNextPage) return

        isLoadingNextPage = true
        val generation = loadGeneration
        // The last row is the spacer, so the row before it should be the last order box. With a
        // header, 30 boxes and a spacer (32 rows), index 30 is the 30th box, which then shows the
        // loading flag.
        val lastItem = _items.getOrNull(_items.lastIndex - 1) as? OrderBoxItem?

        lastItem?.isLoadingNextPage = true

        scope.launch {

            val sort = getSortByState(state)

            val result = repository.getSoloListByState(
                state = state,
                mode = mode,
                page = page + 1,
                pageSize = 30,
                sortAttribute = sort?.attribute,
                sortDirection = sort?.direction,
                partner = queryPartner,
            )
            // A reset or sort change since launch means this page belongs to an old list and is
            // ignored.
            if (generation != loadGeneration) return@launch
            result.onSuccess { list ->
                page += 1
                lastItem?.isLast = false
                // drop the trailing spacer before appending the next page
                _items.removeLastOrNull()
                _items.addAll(list.data.mapIndexed { index, box ->
                    OrderBoxItem(
                        browser = browser,
                        model = box,
                        isLast = index == list.data.lastIndex
                    )
                })

                applyNextPageLoader(list.meta)
                _items.add(SpaceItem(24))
            }
            // Cleared on failure too, so scrolling to the tail can retry.
            isLoadingNextPage = false
            lastItem?.isLoadingNextPage = false
            notifyChanged()
        }
    }

    private fun applyNextPageLoader(meta: PagingList.Meta?) {
        val hasMorePages = meta?.hasMorePages ?: false
        // Clears every listener first, so only the newest tail can trigger the next load.
        _items.filterIsInstance<OrderBoxItem>().forEach { item ->
            item.onLoadNextPageListener = null
        }
        if (hasMorePages) {
            _items.takeLast(5).filterIsInstance<OrderBoxItem>().forEach { item ->
                item.onLoadNextPageListener = {
                    loadNextPage()
                }
            }
        }
    }

    override suspend fun onSectionSortChanged(
        state: OrderLifeState,
        sort: SoloManagerInitData.Sort
    ) {
        scope.launch {
            _items.removeBy { baseItem ->
                baseItem is SectionItem || baseItem is OrderBoxItem || baseItem is SpaceItem
            }
            // Rebuilds through onInitDataSet, which also resets paging and the generation.
            initData?.let { initData -> onInitDataSet(initData) }
        }
    }

}
