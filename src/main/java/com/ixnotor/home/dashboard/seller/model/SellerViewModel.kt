/*
 * Holds the seller section of the dashboard as display-ready strings and chart data for an
 * observer. setData resets the per-seller lists, derives the competition text and sets a one-month
 * date range ending at the seller's dateTo, which launches a stats request in the given scope. A
 * successful stats result fills the chart, counters and recent orders, then launches a request for
 * the seller's active solo deal posts. State changes are reported to the observer, and errors from
 * either request go to the delegate. Both jobs are tracked in one CompositeCoroutines, which is
 * cleared before each stats fetch and in onCleared.
 */
package com.ixnotor.home.dashboard.seller.model

import com.github.mikephil.charting.data.LineData
import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getNumberWithOrdinal
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.data.dashboard.model.SellerStats
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.home.dashboard.DashboardModelDelegate
import com.ixnotor.home.dashboard.top.model.SubViewModel
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class SellerViewModel(
    private val scope: CoroutineScope,
    private val repository: DashboardRepository,
    private val wtsRepository: WtsRepository,
    private val delegate: DashboardModelDelegate
) : SubViewModel {

    /**
     * Setting an observer reports the current state to it at once, so it can render without
     * waiting for the next change.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * Tracks the stats job and the solo deals job that the stats job starts. It is cleared by
     * fetchStats and onCleared.
     */
    private val compositeCoroutines = CompositeCoroutines()

    // region Data

    private var data: DashboardMainPage.Seller? = null
    val competitionPlace get() = data?.mas?.pos
    /**
     * Set in setData. It holds the ordinal plus " place" when pos is above zero, else posFormated
     * when mas exists, else null.
     */
    var competition: String? = null
        private set
    /**
     * A null proposalsCount counts as zero, which means no new orders.
     */
    val hasNewOrders get() = (data?.proposalsCount ?: 0) > 0

    // endregion

    // region Stats

    var isFetchingStats: Boolean = false
        private set
    /**
     * Defaults to the month ending today until setData replaces it with the month ending at the
     * seller's dateTo.
     */
    var startDate: LocalDate = LocalDate.now().minusMonths(1)
        private set
    var endDate: LocalDate = LocalDate.now()
        private set
    /**
     * Latest selectable date; it is today when there is no data or no dateTo.
     */
    val maxDate get() = data?.dateTo?.toLocalDate() ?: LocalDate.now()
    var dateRange: String? = null
        private set
    var chartLabels: List<String> = listOf()
        private set
    var chartData: LineData? = null
        private set
    var sold: String? = null
        private set
    var earned: String? = null
        private set
    var profileVisits: String? = null
        private set
    var profileSearches: String? = null
        private set

    // endregion

    // region Recent orders

    var recentOrders: List<LatestSoloItem> = listOf()
        private set
    var hasMoreOrders: Boolean = false
        private set

    // endregion

    // region Solo deals

    var soloDeals: List<MySoloDeal> = listOf()
        private set
    var hasMoreDeals: Boolean = false
        private set

    // endregion

    init {
        formatDateRange()
    }

    // region Data

    fun setData(seller: DashboardMainPage.Seller) {
        // Clears the previous seller's chart, orders and deals, because setSellerStats only
        // overwrites them when it has values.
        chartData = null
        chartLabels = listOf()
        recentOrders = listOf()
        hasMoreOrders = false
        soloDeals = listOf()
        hasMoreDeals = false
        data = seller

        competition = when {
            (competitionPlace ?: 0) > 0 -> "${getNumberWithOrdinal(competitionPlace!!)} place"
            seller.mas != null -> seller.mas!!.posFormated
            else -> null
        }

        // For example, a dateTo of 15 Apr gives a range from 15 Mar to 15 Apr, and setDateRange
        // then fetches stats for it.
        val dateTo = seller.dateTo?.toLocalDate() ?: LocalDate.now()
        val dateFrom = dateTo.minusMonths(1)
        setDateRange(dateFrom, dateTo)
    }

    // endregion

    // region Stats

    fun setDateRange(start: LocalDate, end: LocalDate) {
        startDate = start
        endDate = end
        formatDateRange()
        // Notifies here with the new label, then again in fetchStats with isFetchingStats set.
        notifyChanged()
        fetchStats()
    }

    private fun fetchStats() {
        isFetchingStats = true
        notifyChanged()
        // Drops the jobs tracked for an earlier range, so the composite holds only this range's
        // jobs.
        compositeCoroutines.clear()

        compositeCoroutines.add(scope.launch {
            val result = repository.getSellerStats(startDate, endDate)
            if (result.isSuccess) setSellerStats(result.getOrThrow())
            result.exceptionOrNull()?.let { delegate.handleError(it) }

            // Runs after either success or failure, so isFetchingStats always ends false and
            // observers are notified.
            isFetchingStats = false
            notifyChanged()
        })
    }

    private fun setSellerStats(stats: SellerStats) {
        // region Chart

        stats.chartData?.let { chartModels ->
            val chartItems = chartModels.map {
                UdLineChartCreator.ChartItem(it, it.dateFrom, it.orderClicks)
            }
            // Builds line data and matching labels from each item's dateFrom and orderClicks. When
            // stats has no chartData, this step is skipped and the previous chart stays.
            val pair = UdLineChartCreator().setBaseColor(UdColors.red).create(chartItems)
            chartData = pair.first
            chartLabels = pair.second
        }

        // endregion

        // region Stats

        val intFormat = createDecimalFormatter()
        // For example, 1 gives "1 click" and 3 gives "3 clicks".
        sold = intFormat.format(stats.orderClicks) + " click" + (if (stats.orderClicks == 1) "" else "s")
        val dollarFormat = createDecimalFormatter("0.00")
        // A null earned amount is shown as zero with two decimals.
        earned = "$" + dollarFormat.format(stats.earned ?: BigDecimal.ZERO)
        profileVisits = intFormat.format(stats.profileStatsVisits) + " unique"
        profileSearches = intFormat.format(stats.profileStatsSearches) +
                " time" + (if (stats.profileStatsSearches == 1) "" else "s")

        // endregion

        // region Recent

        data?.latestSolos?.let { recent ->
            if (recent.isNotEmpty()) {
                // Keeps at most five orders; hasMoreOrders is true from six upward. A null or
                // empty list leaves the values that setData reset.
                recentOrders = recent.take(5).map { LatestSoloItem(it) }
                hasMoreOrders = recent.size > 5
            }
        }
        // Started only after a successful stats result and added to the same composite, so a new
        // fetchStats clears it too.
        fetchMySoloDeals()

        // endregion
    }

    // endregion

    // region Solo deals

    private fun fetchMySoloDeals() {
        compositeCoroutines.add(scope.launch {
            val result = wtsRepository.getSoloDealOwnPosts(page = 1, isActive = true)
            // Only a success updates the deals and notifies; a failure goes to the delegate
            // without a notification.
            if (result.isSuccess) result.getOrThrow().let { response ->
                soloDeals = response.data.map { MySoloDeal(it) }.take(5)
                // All page-one posts are mapped before five are taken; hasMoreDeals is true when
                // page one holds more than five.
                hasMoreDeals = response.data.size > 5

                notifyChanged()
            }

            result.exceptionOrNull()?.let { delegate.handleError(it) }
        })
    }

    // endregion

    private fun notifyChanged() { observer?.onModelChanged(this) }

    private fun formatDateRange() {
        // For example, "05 Mar - 05 Apr", with US month names.
        dateRange = startDate.toString("dd MMM", Locale.US) + " - " + endDate.toString("dd MMM", Locale.US)
    }

    // region Lifecycle

    override fun onCleared() {
        // Clears both tracked jobs when the owner clears this model.
        compositeCoroutines.clear()
    }

    /**
     * Observer type that receives this model on each change.
     */
    interface Observer : ModelObserver<SellerViewModel>

    // endregion
}
