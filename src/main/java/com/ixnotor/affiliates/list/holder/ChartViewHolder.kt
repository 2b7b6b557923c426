/*
 * Renders a ChartItem into a UdLineChart, which is the inflated item view itself. The constructor
 * sets up two things once per holder: a left-axis formatter that cuts values down to whole numbers
 * with comma grouping, and a marker whose text comes from the currently bound item. bind then
 * replaces the x-axis labels and the chart data. The marker lambda reads the lateinit item, so
 * bind must run before any highlight shows the marker.
 */
package com.ixnotor.affiliates.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.ChartItem
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.core.ui.ud_chart.UdLineChart
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.inflate

class ChartViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_chart)) {

    private lateinit var item: ChartItem
    /**
     * The root of aff_item_chart must be a UdLineChart, or this cast throws during construction.
     */
    private val chartView: UdLineChart = itemView as UdLineChart

    init {
        val numberFormat = createDecimalFormatter(groupingSeparator = ',')
        val marker = UdChartMarkerView<Any>(chartView, R.layout.aff_chart_marker) { entry, marker ->
            val tvDate = marker.findViewById<TextView>(R.id.tvDate)
            val tvTitle = marker.findViewById<TextView>(R.id.tvTitle)
            val tvDesc = marker.findViewById<TextView>(R.id.tvDescription)
            // The lookup uses whichever item is bound when the marker is drawn, so a recycled
            // holder shows the new item's data.
            val markerData = item.getMarkerData(entry)
            tvDate.text = UdChartMarkerView.formatDates(markerData.dateFrom, markerData.dateTo)
            // Each marker line is hidden when its text is empty, so a missing date, title or
            // description leaves no blank row.
            tvDate.visibility = if (tvDate.length() == 0) View.GONE else View.VISIBLE
            tvTitle.text = markerData.title
            tvTitle.visibility = if (tvTitle.length() == 0) View.GONE else View.VISIBLE
            tvDesc.text = markerData.description
            tvDesc.visibility = if (tvDesc.length() == 0) View.GONE else View.VISIBLE
        }
        chartView.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates toward zero, so 1234.9f becomes 1234 and is shown as "1,234".
                return numberFormat.format(value.toInt())
            }
        }
        chartView.marker = marker
    }

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any, position: Int) {
        item as ChartItem; this.item = item
        chartView.xAxis.valueFormatter = UdChartValueFormatter(item.chartLabels)
        // With force set to true, exactly one label is placed per chartLabels entry; null labels
        // give a count of 0.
        chartView.xAxis.setLabelCount(item.chartLabels?.size ?: 0, true)
        // Clearing first drops the previous item's data before the new data is assigned on a
        // reused holder.
        chartView.clear()
        chartView.data = item.chartData
    }
}
