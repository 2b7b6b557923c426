/*
 * Builds the main orders list: for each available order state it requests that state's orders and,
 * on success, adds a section header followed by one order box per returned order, then closes the
 * list with a spacer. Items accumulate in the inherited _items list, and notifyChanged runs once
 * after every state has been handled. Changing a section's sort reloads only that state's boxes
 * and puts them back where the old ones began. queryPartner is passed to every request and, like
 * queryMode, is copied into the section's open link.
 */
package com.ixnotor.solos.main

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.solos.base.BasePageViewModel
import com.ixnotor.solos.getHttpUrlFromLink
import com.ixnotor.solos.list.OrderBoxItem
import com.ixnotor.solos.list.SectionItem
import com.ixnotor.solos.list.SpaceItem
import com.ixnotor.solos.title
import kotlinx.coroutines.CoroutineScope

class MainPageViewModel(
    browser: UdPageBrowser,
    scope: CoroutineScope,
    state: OrderLifeState?,
    queryMode: String?,
    queryPartner: String?
) : BasePageViewModel(
    browser,
    scope,
    state, queryMode, queryPartner
) {
    init {
        title = "Orders"
    }

    override suspend fun onInitDataSet(initData: SoloManagerInitData) {
        // A state whose request fails gets no header and no boxes, because only successful results
        // add items.
        val stateArray = getAvailableOrderStates(initData)
        stateArray.forEach { state ->
            val sort = getSortByState(state)
            val result =
                repository.getSoloListByState(
                    state,
                    mode,
                    1,
                    3,
                    sort?.attribute,
                    sort?.direction,
                    queryPartner
                )
            if (result.isSuccess) {
                val pagingList = result.getOrThrow()
                // orderCount is the total reported in the paging meta, or 0 without meta, so it
                // can exceed the number of boxes shown below the header.
                _items.add(
                    SectionItem(
                        title = state.title(),
                        orderCount = pagingList.meta?.totalItems ?: 0,
                        sortAsc = (sort?.direction == "asc"),
                        onSortClickListener = { _, section ->
                            onSectionSortClick(state, section)
                        },
                        onOpenClickListener = { _, _ ->
                            val stateString = state.name.lowercase()
                            val builder = getHttpUrlFromLink("/s/$stateString")?.newBuilder()
                            if (queryMode.isNullOrEmpty().not()) {
                                builder?.setQueryParameter("mode", queryMode)
                            }
                            if (queryPartner.isNullOrEmpty().not()) {
                                builder?.setQueryParameter("partner", queryPartner)
                            }
                            browser.navigate(builder.toString(), false)
                        }
                    )
                )
                // isLast is true only for the final box in each section.
                pagingList.data.forEachIndexed { index, solo ->
                    _items.add(OrderBoxItem(browser, solo, isLast = index == pagingList.data.lastIndex))
                }
            }
        }

        _items.add(SpaceItem(24))
        notifyChanged()
    }

    override suspend fun onSectionSortChanged(state: OrderLifeState, sort: SoloManagerInitData.Sort) {
        // The state's boxes are hidden while the new sort loads.
        _items.filter { it is OrderBoxItem && it.model.lifeState == state }
            .forEach { (it as OrderBoxItem).isBoxVisible = false }
        val result =
            repository.getSoloListByState(state, mode, 1, 3, sort.attribute, sort.direction, queryPartner)
        if (result.isSuccess) {
            val pagingList = result.getOrThrow()
            // The position is taken before removal so the new boxes replace the old ones in place;
            // with no existing boxes it is -1 and nothing is inserted.
            val index = _items.indexOfFirst { it is OrderBoxItem && it.model.lifeState == state }
            _items.removeBy { it is OrderBoxItem && it.model.lifeState == state }
            if (index >= 0) {
                _items.addAll(
                    index,
                    pagingList.data.mapIndexed { idx, solo -> OrderBoxItem(browser, solo, isLast = idx == pagingList.data.lastIndex) }
                )
            }
            notifyChanged()
        } else {
            // On failure the old boxes are shown again and the list keeps its previous order.
            _items.filter { it is OrderBoxItem && it.model.lifeState == state }
                .forEach { (it as OrderBoxItem).isBoxVisible = true }
        }
    }

    override val browser: UdPageBrowser = browser
}
