/*
 * Carries line chart data and labels for a section. It also holds a callback that turns a chart
 * marker into dates, a title and a description.
 */
package com.ixnotor.affiliates.list.item

import com.github.mikephil.charting.data.LineData
import org.joda.time.DateTime

class ChartItem(
    section: AffListSection,
    val chartData: LineData?,
    val chartLabels: List<String>?,
    val getMarkerData: (marker: Any) -> MarkerData,
) : AffListItem(section) {

    class MarkerData(
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val title: String?,
        val description: String?,
    )
}
