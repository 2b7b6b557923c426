/*
 * Builds MPAndroidChart line data from ChartItem lists. Each item becomes an Entry whose x is its
 * list index, whose y is its value and whose data is its src, the object UdChartMarkerView later
 * passes to its callback. create styles one smoothed, filled dataset in the base color and pairs
 * it with labels indexed like the entries, as UdChartValueFormatter reads them. createDataSet
 * applies the same styling with an explicit color and lets the caller adjust it.
 */
package com.ixnotor.core

import androidx.annotation.ColorInt
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension
import java.util.Locale
import org.joda.time.DateTime

class UdLineChartCreator {
    /**
     * Black until setBaseColor is called; the value is only read when create runs.
     */
    private var chartBaseColor: Int = UdColors.black

    fun setBaseColor(@ColorInt c: Int): UdLineChartCreator {
        this.chartBaseColor = c
        return this
    }

    fun createDataSet(
        items: List<ChartItem>,
        @ColorInt lineColor: Int,
        builder: LineDataSet.() -> Unit = {}
    ): LineDataSet {
        // Index-based x values keep the entries aligned with the label list.
        val entries = items.mapIndexed { i, p -> Entry(i.toFloat(), p.chartValue.toFloat(), p.src) }
        return LineDataSet(entries, "").apply {
            isHighlightEnabled = true
            setDrawHorizontalHighlightIndicator(false)
            setHighLightColor(lineColor)
            highlightLineWidth = 1f
            Dimension.dpToPx(2f).let { enableDashedHighlightLine(it, it, 0f) }
            color = lineColor
            fillColor = lineColor
            fillAlpha = 20
            lineWidth = 2f
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawFilled(true)
            setDrawValues(false)
            // Runs last, so caller settings override the defaults above.
            builder()
        }
    }

    fun create(
        items: List<ChartItem>
    ): Pair<LineData, List<String>> {
        val data = items.mapIndexed { i, item -> Entry(i.toFloat(), item.chartValue.toFloat(), item.src) }
        val dataSet = LineDataSet(data, "").apply {
            isHighlightEnabled = true
            setDrawHorizontalHighlightIndicator(false)
            setHighLightColor(chartBaseColor)
            highlightLineWidth = 1f
            Dimension.dpToPx(2f).let { enableDashedHighlightLine(it, it, 0f) }
            color = chartBaseColor
            fillColor = chartBaseColor
            fillAlpha = 20
            lineWidth = 2f
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawFilled(true)
            setDrawValues(false)
        }
        return LineData(dataSet) to createLabels(items)
    }

    fun createLabels(entries: List<ChartItem>?): List<String> {
        val chartText = mutableListOf<String>()
        entries?.forEach { item ->
            chartText.add(item.chartDate?.toString("d MMM", Locale.US) ?: "")
        }
        // Keep one label per interval, blank out the rest and the last one
        val interval = findInterval(chartText.size)
        var resetCheck = 0
        // Keeps indices that are multiples of the interval. For size 12 the interval is 3, so
        // labels 0, 3, 6 and 9 are kept.
        chartText.forEachIndexed { i, s ->
            if (resetCheck != 0 && resetCheck != interval) {
                chartText[i] = ""
            } else {
                resetCheck = 0
            }
            resetCheck++
        }
        // True only for a non-empty list, since lastIndex is -1 when empty.
        if (chartText.lastIndex in 0..chartText.size) {
            chartText[chartText.lastIndex] = ""
        }
        return chartText
    }

    private fun findInterval(size: Int): Int {
        var i = 1
        // Smallest i of at least 1 with 5*i >= size, so at most five labels survive; size 0 gives
        // 1.
        while (5 * i < size) {
            i++
        }
        return i
    }

    data class ChartItem(
        val src: Any,
        val chartDate: DateTime?,
        val chartValue: Number
    )
}
