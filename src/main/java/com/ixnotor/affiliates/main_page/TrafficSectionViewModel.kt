/*
 * Loads traffic statistics for a selectable date range. Recent clicks, top referrers and chart
 * points are fetched one after another, then the observer is notified once. Range and chart state
 * come from DateRangeViewModel, which this class feeds through convert and setChartData. Changing
 * the range reruns init, which cancels any load still running. createDateRangeItem and
 * createChartItem build list items that read this state and send date picks back here.
 */
package com.ixnotor.affiliates.main_page

import com.ixnotor.affiliates.list.item.AffListSection
import com.ixnotor.affiliates.list.item.ChartItem
import com.ixnotor.affiliates.list.item.DateRangeItem
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.affiliate.model.AffiliateChartData
import com.ixnotor.data.affiliate.model.AffiliateTrafficClick
import com.ixnotor.data.affiliate.model.AffiliateTrafficReferrer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal

internal class TrafficSectionViewModel(private val scope: CoroutineScope, private val errorHandler: (Throwable) -> Unit) :
    DateRangeViewModel<AffiliateChartData>(), KoinComponent {
    private val repository by inject<AffiliateRepository>()

    var isLoading = false
        private set
    var clicks : List<AffiliateTrafficClick>? = null
    var refs : List<AffiliateTrafficReferrer>? = null

    private var job : Job? = null
    var observer : ModelObserver<TrafficSectionViewModel>? = null

    override fun convert(t: AffiliateChartData): UdLineChartCreator.ChartItem {
        // Each point is plotted at its start date with its click count as the value, and the full
        // record is kept for the marker.
        return UdLineChartCreator.ChartItem(t, t.dateFrom, t.clicks)
    }

    fun init(loaded : Boolean) {
        if (!loaded) {
            isLoading = true
            notifyChanged()
        }

        // Cancelling the previous job first means only the latest range's load writes results, so
        // quick successive date changes do not interleave.
        job?.cancel()
        job = scope.launch {
            delay(300)
            var ex : Throwable? = null

            repository.getTrafficClicksList(1, 10).apply {
                if (isSuccess) {
                    val list = getOrNull()!!.data
                    // An empty page clears the list to null, while a failure keeps the old list.
                    clicks = if (list.isEmpty()) null else list
                }
                exceptionOrNull()?.let { ex = it }
            }

            repository.getTrafficTopReferrers(startDate, endDate).apply {
                if (isSuccess) setRefererrs(getOrNull()!!)
                exceptionOrNull()?.let { ex = it }
            }

            repository.getTrafficChartData(startDate, endDate).apply {
                if (isSuccess) setChartData(getOrNull()!!)
                exceptionOrNull()?.let { ex = it }
            }

            // Only the last error is reported
            ex?.let { errorHandler(it) }

            isLoading = false
            notifyChanged()
        }
    }

    // Stores the referrers with an extra summary row appended at the end
    private fun setRefererrs(list: List<AffiliateTrafficReferrer>) {
        // An empty result gives null rather than a lone totals row.
        if (list.isEmpty()) {
            refs = null
            return
        }

        val totalsList = mutableListOf<AffiliateTrafficReferrer>()
        totalsList.addAll(list)

        // Example: two referrers with affAmount 1.50 and null and hits 3 and 4 give a totals row
        // with amount 1.50 and hits 7, because a null amount counts as zero.
        var totalAmount = 0.toBigDecimal()
        list.forEach { totalAmount = totalAmount.add(it.affAmount ?: BigDecimal.ZERO) }
        var hits = 0
        list.forEach { hits += it.hits }
        var clicks = 0
        list.forEach { clicks += it.clicks }
        var regs = 0
        list.forEach { regs += it.regs }

        // The summary row uses id -1 and has isTotals set, which sets it apart from real
        // referrers.
        totalsList.add(AffiliateTrafficReferrer(-1, "TOTALS", false, totalAmount, hits, clicks, regs, null).apply { isTotals = true })

        refs = totalsList
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    override fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        super.setDateRange(startDate, endDate)

        // Passing false shows the loading state while the new range is fetched.
        init(false)
    }

    /**
     * The picker callback goes through setDateRange, so each picked range triggers a fresh load.
     */
    fun createDateRangeItem() = DateRangeItem(AffListSection.SECTION_TRAFFIC, "Traffic stats\n(UTC time zone)", startDate, endDate, dateRange) { dateFrom, dateTo -> setDateRange(dateFrom, dateTo) }

    fun createChartItem() = ChartItem(AffListSection.SECTION_TRAFFIC, chartData, chartLabels) {
        it as AffiliateChartData
        // The comma grouping separator applies to both the click and the registration counts in
        // the marker text.
        val format = createDecimalFormatter(groupingSeparator = ',')
        ChartItem.MarkerData(it.dateFrom, it.dateTo, "Clicks: ${format.format(it.clicks)}", "Regs: ${format.format(it.regs)}")
    }

    fun dispose() {
        // Cancelling here stops a pending load from writing state after the view has gone.
        job?.cancel()
        job = null

        observer = null
    }
}
