/*
 * Holds a chart and a date range for a subclass that maps its own item type T to chart points
 * through convert. The range starts one month before today and ends today. Its "dd MMM - dd MMM"
 * text is rebuilt when the object is created and on every setDateRange call. setChartData turns
 * the items into a red line chart with labels, or clears both when the list is empty.
 */
package com.ixnotor.affiliates.main_page

import com.github.mikephil.charting.data.LineData
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.ui.UdColors
import org.joda.time.LocalDate
import java.util.Locale

abstract class DateRangeViewModel<T> {

    var chartData: LineData? = null
        private set
    var chartLabels: List<String>? = null
        private set

    var dateRange: String = ""
        private set

    var startDate: LocalDate = LocalDate.now().minusMonths(1)
        private set
    var endDate: LocalDate = LocalDate.now()
        private set

    /**
     * This block must stay below the startDate and endDate declarations, because initializers run
     * in textual order and the dates must be set before they are formatted.
     */
    init {
        formatDateRange()
    }

    abstract fun convert(t: T): UdLineChartCreator.ChartItem

    open fun setChartData(items: List<T>) {
        if (items.isEmpty()) {
            chartData = null
            chartLabels = null
            return
        }

        val (data, labels) = createChartData(items)
        chartData = data
        chartLabels = labels
    }

    private fun createChartData(list: List<T>): Pair<LineData, List<String>> {
        return UdLineChartCreator()
            .setBaseColor(UdColors.red)
            .create(list.map { convert(it) })
    }

    private fun formatDateRange() {
        // Locale.US keeps the month abbreviations in English whatever the device locale is.
        val from = startDate.toString("dd MMM", Locale.US)
        val to = endDate.toString("dd MMM", Locale.US)
        dateRange = "$from - $to"
    }

    open fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        this.startDate = startDate
        this.endDate = endDate
        formatDateRange()
    }
}
