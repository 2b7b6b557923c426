/*
 * Turns ProfileStats into what the chart card shows: a LineData with a visits line and,
 * optionally, a searches line, plus x-axis labels and a summary sentence. The search toggle and
 * the date range live in the Delegate, and this class only reads or writes them through it.
 * createChartData runs at construction and on every searchStatsVisible change, then notifies the
 * observer. setDateRange only forwards to the delegate and does not rebuild anything here.
 */
package com.ixnotor.home.profile_visits.visits_chart

import com.github.mikephil.charting.data.LineData
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.UdLineChartCreator.ChartItem
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.data.dashboard.model.ProfileStats
import org.joda.time.LocalDate

class VisitsChartViewModel(private val data: ProfileStats, private val delegate: Delegate) {
    var chartData: LineData? = null
        private set
    /**
     * Assigning an observer pushes the current state to it immediately.
     */
    var observer: ModelObserver<VisitsChartViewModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }
    var textStats: String? = null
        private set
    var chartLabels: List<String> = emptyList()
        private set
    /**
     * The setter saves the flag in the delegate first, so createChartData reads the new value when
     * it rebuilds.
     */
    var searchStatsVisible: Boolean
        get() = delegate.searchStatsVisible
        set(value) {
            delegate.searchStatsVisible = value
            createChartData(data)
        }
    val startDate: LocalDate get() = delegate.startDate
    val endDate: LocalDate get() = delegate.endDate
    val dateRange: String get() = delegate.dateRange

    init {
        createChartData(data)
    }

    /**
     * Totals cover every entry, whether or not the search line is shown. For example, 1 visit and
     * 3 searches gives "1 profile view, 3 times name appeared in search results".
     */
    private fun createTextStats(): String {
        var countVisits = 0
        var countSearches = 0
        data.chartData?.forEach {
            countVisits += it.countVisits
            countSearches += it.countSearches
        }
        val format = createDecimalFormatter()
        return "${format.format(countVisits)} profile view${if (countVisits == 1) "" else "s"}, ${format.format(countSearches)} time${if (countSearches == 1) "" else "s"} name appeared in search results"
    }

    private fun createChartData(stats: ProfileStats) {
        // Stamps each entry so the marker knows whether to show the search line.
        stats.chartData?.forEach { it.searchVisible = delegate.searchStatsVisible }

        // When chartData is null, nothing is reassigned and no notification is sent, so chartData
        // and textStats stay null and chartLabels stays empty.
        stats.chartData?.let { chartData ->
            val searchesData = chartData.map { ChartItem(it, it.dateFrom, it.countSearches) }
            val visitsData = chartData.map { ChartItem(it, it.dateFrom, it.countVisits) }

            val chartCreator = UdLineChartCreator()
            val searchesDataSet = chartCreator.createDataSet(searchesData, UdColors.red) {
                setDrawFilled(false)
            }
            val visitsDataSet = chartCreator.createDataSet(visitsData, UdColors.blue) {
                setDrawFilled(false)
            }

            // The visits set always comes first; the searches set is added only when search stats
            // are visible.
            this.chartData = if (delegate.searchStatsVisible) LineData(visitsDataSet, searchesDataSet)
                                else LineData(visitsDataSet)
            // The labels are taken from the searches series, which uses the same dateFrom values
            // as the visits series.
            this.chartLabels = chartCreator.createLabels(searchesData)
            this.textStats = createTextStats()
            notifyChanged()
        }
    }

    fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        delegate.setDateRange(startDate, endDate)
    }

    fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Delegate {
        var searchStatsVisible: Boolean
        val dateRange: String
        val startDate: LocalDate
        val endDate: LocalDate

        fun setDateRange(startDate: LocalDate, endDate: LocalDate)
    }
}
