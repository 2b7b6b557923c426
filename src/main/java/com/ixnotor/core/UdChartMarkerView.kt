/*
 * A line-chart marker popup with a rounded, shadowed, translucent white background. When a point
 * is highlighted, the entry's attached data object is cast to T and handed to the caller's
 * callback, which fills in this view. The base class then measures it, and draw places it beside
 * the point. A companion helper formats a date pair as UTC day-month text.
 */
package com.ixnotor.core

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixnotor.core.util.Dimension
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class UdChartMarkerView<T>(
    private val chart: LineChart,
    layoutRes: Int,
    private val onRefreshContent: (src: T, view: MarkerView) -> Unit
) : MarkerView(chart.context, layoutRes) {

    init {
        val shape = ShapeAppearanceModel.builder()
                .setAllCornerSizes(Dimension.dpToPx(6f))
                .build()

        val shapeDrawable = MaterialShapeDrawable(shape)
        shapeDrawable.fillColor = ColorStateList.valueOf(Color.parseColor("#E6ffffff"))
        shapeDrawable.elevation = Dimension.dpToPx(6f)
        shapeDrawable.setShadowColor(Color.parseColor("#9d9d9d"))
        shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        background = shapeDrawable
    }

    @Suppress("UNCHECKED_CAST")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Entries with no data skip the callback. The callback runs before super so that the base
        // refresh measures the updated content. The cast to T is erased, so a mismatched type only
        // fails once the callback uses it.
        e?.data?.let { onRefreshContent(it as T, this) }
        super.refreshContent(e, highlight)
    }

    // Places the marker beside the highlighted point, flipping left near the right edge
    // and keeping it inside the chart's content area vertically.
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = Dimension.dpToPx(8f)
        // Example: canvas width 1000, measuredWidth 200, offset 8 and posX 850 give 1058 > 1000,
        // so x = 642 and the marker sits to the left.
        val x = if (posX + measuredWidth + offset > canvas.width) posX - measuredWidth - offset
        else posX + offset

        val bottomLimit = chart.viewPortHandler.contentBottom() - offset
        val y = kotlin.math.max(offset, posY - measuredHeight / 2f)

        // The bottom clamp is applied after the top clamp, so it wins for a marker taller than the
        // space available.
        super.draw(canvas, x, if (y + measuredHeight > bottomLimit) bottomLimit - measuredHeight else y)
    }

    companion object {
        /**
         * Null if either date is missing, one date when both are equal, otherwise a range such as
         * "3 Mar - 9 Mar".
         */
        fun formatDates(dateFrom: DateTime?, dateTo: DateTime?): String? = when {
            dateFrom == null || dateTo == null -> null
            dateFrom == dateTo -> dateFrom.withZone(DateTimeZone.UTC).toString("d MMM", Locale.US)
            else -> "${dateFrom.withZone(DateTimeZone.UTC).toString("d MMM", Locale.US)} - " +
                    dateTo.withZone(DateTimeZone.UTC).toString("d MMM", Locale.US)
        }
    }
}
