/*
 * Loads traffic clicks from the affiliate repository and turns them into list rows grouped under
 * per-day headers. A fetch starts on creation and on each refresh. It first reads per-day click
 * totals, then requests the first page of 25 clicks and builds either an empty-day placeholder or
 * the grouped rows. Each new row list is published through notifyChanged, which stamps it with the
 * current time and calls the observer. Setting an observer delivers the current state at once.
 */
package com.ixnotor.affiliates.stats_page

import com.ixnotor.affiliates.list.item.AffListItem
import com.ixnotor.affiliates.list.item.AffListSection
import com.ixnotor.affiliates.list.item.NoDataItem
import com.ixnotor.affiliates.list.item.TableHeaderItem
import com.ixnotor.affiliates.list.item.TrafficClickItem
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.affiliate.model.AffiliateTrafficClick
import com.ixnotor.data.base.PagingList

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StatsPageViewModel(
    private val scope: CoroutineScope,
    override val browser: UdPageBrowser
) : UdPageViewModel, KoinComponent {

    private val repository: AffiliateRepository by inject()

    var listItems: List<AffListItem> = emptyList()
        private set

    private var page = 1
    /**
     * Day label of the most recent header. addItems starts a new header whenever a click's label
     * differs from it, so a day that reappears after another day gets a second header.
     */
    private var currentDate = ""
    private var dateMap: Map<String, Int>? = null
    private var isLoadingNextPage = false

     /**
      * Change stamp passed to the adapter with the rows. It is set to the current time in
      * milliseconds on each publish.
      */
     var hash: Long = 0L
         private set

    var observer: ModelObserver<StatsPageViewModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    init {
        fetchData()
    }

    private fun fetchData() {
        // Resetting page and currentDate makes a refresh rebuild the list from the first page with
        // fresh headers.
        page = 1
        currentDate = ""
        isLoadingNextPage = false

        scope.launch {
            // click counts per formatted day, used for the section headers
            dateMap = repository.getTrafficClicksDates()
                .getOrNull()
                ?.dates
                ?.associate { it.dta?.toString("dd MMMM, EEEE", Locale.US).orEmpty() to it.count }

            val result = repository.getTrafficClicksList(page, 25)
            val items = mutableListOf<AffListItem>()

            result.getOrNull()?.let { data ->
                if (data.data.isEmpty()) {
                    items.add(
                        TableHeaderItem(
                            AffListSection.SECTION_TRAFFIC,
                            DateTime.now().toString("dd MMMM, EEEE", Locale.US),
                            "0 clicks"
                        )
                    )
                    items.add(
                        NoDataItem(AffListSection.SECTION_TRAFFIC)
                    )
                    listItems = items
                    notifyChanged()
                } else {
                    addItems(data, items)
                }
            }

            // Failures of the list request go to the browser and leave the previous rows in place.
            // A failed dates request only makes every header show 0 clicks.
            result.exceptionOrNull()?.let { browser.handleError(it) }
        }
    }

    private fun addItems(data: PagingList<AffiliateTrafficClick>, items: MutableList<AffListItem>) {
        data.data.forEach { item ->
            val date = item.dta?.toString("dd MMMM, EEEE", Locale.US).orEmpty()

            if (currentDate != date) {
                currentDate = date
                val clicks = dateMap?.get(date) ?: 0

                items.add(
                    TableHeaderItem(
                        AffListSection.SECTION_TRAFFIC,
                        date,
                        "$clicks clicks"
                    )
                )
            }

            items.add(TrafficClickItem(item))
        }

        // the last rows trigger loading of the next page while more pages exist
        items.takeLast(5).filterIsInstance<TrafficClickItem>().forEach { item ->
            item.loadNextPage = if (data.meta?.hasMorePages == true) {
                {
                    loadNextPage()
                }
            } else {
                null
            }
        }

        listItems = items
        notifyChanged()
    }

    private fun loadNextPage() {
    }

    private fun notifyChanged() {
        hash = System.currentTimeMillis()
        observer?.onModelChanged(this)
    }

    override fun dispose() {
    }

    override fun refresh() {
        fetchData()
    }
}
