/*
 * Draws a pie chart of titled, coloured values in a square centred in the view, with a line from
 * the centre through the middle of each slice and the title written past the line's end. setItems
 * replaces the slices and requests a redraw. onDraw sizes the square, turns each value into a
 * share of 360 degrees and draws the slices clockwise from the top, calling drawLine for each
 * slice's leader line and label.
 */
package com.ixnotor.affiliates.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.ixnotor.core.util.Dimension
import kotlin.math.cos
import kotlin.math.sin

class UdPieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = Dimension.dpToPx(1.0f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = Dimension.dpToPx(12.0f)
    }
    /**
     * Reused on every draw rather than allocated each frame; tmpRect receives the text bounds of
     * each label.
     */
    private val chartRect = RectF()
    private val tmpRect = Rect()

    private val items = mutableListOf<Item>()

    data class Item(val title: String, val value: Int, @ColorInt val color: Int)

    fun setItems(vararg items: Item) = setItems(items.toList())

    fun setItems(list: List<Item>) {
        this.items.clear()
        this.items.addAll(list)
        invalidate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor it initialises Dimension and shows two sample slices.
        if (isInEditMode) {
            Dimension.init(resources)
            setItems(listOf(
                Item(title = "Cookied: 2142", value = 2142, color = Color.parseColor("#5470c6")),
                Item(title = "Hardcoded: 775", value = 775, color = Color.parseColor("#91cc75")),
            ))
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A square whose side equals the view height, moved to the horizontal centre and shrunk by
        // 32 dp per side; for example, a 1080 x 600 px view gives 240..840 horizontally before the
        // inset.
        chartRect.set(0f, 0f, measuredHeight.toFloat(), measuredHeight.toFloat())
        chartRect.offset((measuredWidth - chartRect.width()) / 2, 0f)
        chartRect.inset(Dimension.dpToPx(32f), Dimension.dpToPx(32f))

        val total = items.fold(0) { acc, item -> acc + item.value }
        // -90 degrees is the top of the circle, since Canvas angles start at three o'clock and
        // grow clockwise.
        var angleStart = -90f
        items.forEach { item ->
            paint.color = item.color
            // Sweep of the slice in degrees; values 2142 and 775 give a total of 2917 and sweeps
            // of about 264.35 and 95.65, which sum to 360.
            val weight = 360f / total * item.value
            // The leader line is drawn before its slice, so the slice covers the part inside the
            // circle and only the 16 dp beyond the edge shows.
            drawLine(canvas, angleStart + (weight / 2f), item)
            canvas.drawArc(chartRect, angleStart, weight, true, paint)
            angleStart += weight
        }
    }

    private fun drawLine(canvas: Canvas, angle: Float, item: Item) {
        linePaint.color = item.color
        val distance = (chartRect.width() / 2f) + Dimension.dpToPx(16f)
        val point = PointF(chartRect.centerX(), chartRect.centerY())
        val lineEnd = findLineEnd(point, angle, distance)
        canvas.drawLine(
            chartRect.centerX(),
            chartRect.centerY(),
            lineEnd.x,
            lineEnd.y,
            linePaint
        )
        val text = item.title
        textPaint.getTextBounds(text, 0, text.length, tmpRect)
        // Labels on the right half start 4 dp right of the line end, and those on the left half
        // end 4 dp left of it; adding half the text height to the baseline brings the text roughly
        // level with the line end.
        if (lineEnd.x >= chartRect.centerX()) {
            canvas.drawText(
                text,
                lineEnd.x + Dimension.dpToPx(4f),
                lineEnd.y + (tmpRect.height() / 2f),
                textPaint,
            )
        } else {
            canvas.drawText(
                text,
                lineEnd.x - tmpRect.width() - Dimension.dpToPx(4f),
                lineEnd.y + (tmpRect.height() / 2f),
                textPaint,
            )
        }
    }

    // Point at the given distance from start, in the direction of the angle given in degrees.
    private fun findLineEnd(start: PointF, angle: Float, distance: Float): PointF {
        // cos(-a) equals cos(a), and screen y grows downward, so a positive angle turns clockwise
        // like drawArc; for example, -90 degrees gives (start.x, start.y - distance), straight up.
        val angleInDegrees = angle.toDouble()

        return PointF(
            (start.x + distance * cos(Math.toRadians(-angleInDegrees))).toFloat(),
            (start.y + distance * sin(Math.toRadians(angleInDegrees))).toFloat(),
        )
    }
}
