/*
 * Holds the affiliates section of the dashboard: it keeps a selected date range, loads affiliate
 * stats for it from the repository and turns them into display strings and line chart data.
 * setData stores the page and resets the range to the last month; each range change reformats the
 * range text and starts a new fetch that replaces any running one. On success the stats are
 * formatted and the observer is notified, while failures go to the delegate. The observer is told
 * about each change in isFetchingStats and after each applied result, and onCleared cancels the
 * pending fetch.
 */
package com.ixnotor.home.dashboard.affiliates

import com.github.mikephil.charting.data.LineData
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.getNumberWithOrdinal
import com.ixnotor.core.util.roundB
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.AffiliatesStats
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.home.dashboard.DashboardModelDelegate
import com.ixnotor.home.dashboard.top.model.SubViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class AffiliatesViewModel(
    private val scope: CoroutineScope,
    private val repository: DashboardRepository,
    private val delegate: DashboardModelDelegate
) : SubViewModel {

    private var page: DashboardMainPage? = null

    /**
     * Attaching an observer pushes the current state to it at once, so it does not wait for the
     * next change.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * Starts true because the model has no stats until the first fetch finishes, and every change
     * notifies the observer.
     */
    var isFetchingStats = true
        private set(value) {
            field = value
            observer?.onModelChanged(this)
        }

    /**
     * The default range of one month before today up to today matches the one setData applies.
     */
    var startDate: LocalDate = LocalDate.now().minusMonths(1)
        private set
    var endDate: LocalDate = LocalDate.now()
        private set

    var dateRange: String? = null
        private set
    var link:       String? = null
        private set
    var competition: String? = null
        get() = field
        private set

    var traffic: String? = null
        get() = field
        private set

    var referrals: String? = null
        get() = field
        private set

    var earned: String? = null
        get() = field
        private set

    var chartData: LineData? = null
        get() = field
        private set

    var chartLabels: List<String> = emptyList()
        get() = field
        private set

    private var data: AffiliatesStats? = null

    /**
     * Fills dateRange at construction so the range text exists before any stats arrive.
     */
    init {
        formatDateRange()
    }

    val competitionPlace: Int?
        get() = page?.affiliates?.mas?.pos

    /**
     * The page supplies the affiliate uid and competition position used later when stats are
     * formatted.
     */
    fun setData(page: DashboardMainPage) {
        this.page = page
        val today = LocalDate.now()
        setDateRange(today.minusMonths(1), today)
    }

    fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        this.startDate = startDate
        this.endDate = endDate
        formatDateRange()
        fetchAffiliatesStats()
    }

    private var job: Job? = null

    /**
     * Cancelling the previous job keeps an older request from landing after a newer range was
     * chosen.
     */
    private fun fetchAffiliatesStats() {
        isFetchingStats = true
        job?.cancel()
        job = scope.launch {
            repository.getAffiliatesStats(startDate, endDate)
                .onSuccess {
                    // Results are applied 300 ms after a successful response.
                    delay(300)
                    setAffiliatesStats(it)
                }
                .onFailure { delegate.handleError(it) }
            // Reached after both success and failure, so the loading flag clears either way.
            isFetchingStats = false
        }
    }

    private fun setAffiliatesStats(stats: AffiliatesStats) {
        data = stats

        link = "https://referral-site.example/a/${page?.top?.user?.uidAff}"
        // A missing or non-positive place shows the page's preformatted position text instead of
        // an ordinal.
        val place = competitionPlace ?: 0
        competition = when {
            place > 0 -> "${getNumberWithOrdinal(place)} place"
            else -> page?.affiliates?.mas?.posFormated
        }

        val totalClicks = stats.clicks
        // Only exactly 1 takes the singular, so 0 gives "0 clicks".
        traffic = "$totalClicks click${if (totalClicks == 1) "" else "s"}"

        referrals = formatReferrals(stats.regs, totalClicks)

        val earnings = stats.earnings ?: BigDecimal.ZERO
        earned = formatEarned(earnings, totalClicks)

        chartData = createChartData(stats)

        formatDateRange()
        observer?.onModelChanged(this)
    }

    /**
     * Example: 3 registrations from 40 clicks gives 3 / 40 * 100 = 7.5, passed through roundB(1),
     * shown as "3 members (7.5%)"; zero in either count shows 0%.
     */
    private fun formatReferrals(registrations: Int, clicks: Int): String {
        val percentage: String = when {
            registrations == 0 || clicks == 0 -> 0.toString()
            else -> ((registrations.toDouble() / clicks) * 100).roundB(1).toString()
        }

        val items = "$registrations member${if (registrations == 1) "" else "s"}"
        return "$items ($percentage%)"
    }

    private fun formatEarned(earnings: BigDecimal, clicks: Int): String {
        // The division keeps the scale of earnings, so 12.50 over 5 clicks gives 2.50 and "$12.50
        // ($2.50 CPC)"; zero clicks skips the division.
        val rate: String = when (clicks) {
            0 -> "0.00"
            else -> earnings.divide(BigDecimal(clicks), RoundingMode.HALF_EVEN).toString()
        }
        return "$$earnings ($$rate CPC)"
    }

    /**
     * chartLabels is replaced only when the stats carry chart data; otherwise the chart becomes
     * null and the labels stay as they were.
     */
    private fun createChartData(stats: AffiliatesStats): LineData? {
        return stats.chartData?.let { data ->
            val chartData = data.map {
                UdLineChartCreator.ChartItem(
                    it,
                    it.dateFrom,
                    it.clicks
                )
            }
            val (chart, labels) = UdLineChartCreator()
                .setBaseColor(UdColors.red)
                .create(chartData)
            chartLabels = labels
            chart
        }
    }

    private fun formatDateRange() {
        // Locale.US fixes the month abbreviations regardless of the device language.
        val from = startDate.toString("dd MMM", Locale.US)
        val to   = endDate.toString("dd MMM", Locale.US)

        dateRange = "$from - $to"
    }

    /**
     * Stops an in-flight fetch so no result is applied after the model is cleared.
     */
    override fun onCleared() {
        job?.cancel()
    }

    interface Observer: ModelObserver<AffiliatesViewModel>
}
