/*
 * Draws up to four stacked horizontal rounded bars, one for each color passed to setLineColors,
 * and each bar spans the full measured width. onMeasure sets the height to room for four bars
 * whatever the list size, so the view's height never changes with the number of colors. onDraw
 * moves the canvas down one bar pitch per index before it draws each bar at the origin.
 */
package com.ixnotor.solos.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withTranslation
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension

class SoloLinesView @JvmOverloads constructor(

        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

) : View(context, attrs, defStyleAttr) {

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineColors = ArrayList<Int>()
    private val lineHeight: Int
    private val interlineSpace: Int

    private val cornerRadius: Float

    init {
        // In the layout editor, this sets up the dimension and color helpers before the dpToPx
        // calls below and seeds three sample bars for the preview.
        if (isInEditMode) {
            Dimension.init(resources)
            UdColors.init(context)
            lineColors.addAll(listOf(UdColors.blue, UdColors.blue, UdColors.red))
        }

        lineHeight = Dimension.dpToPx(3)
        interlineSpace = Dimension.dpToPx(2)
        cornerRadius = Dimension.dpToPx(2f).toFloat()
    }

    fun setLineColors(lines: List<Int>?) {
        lineColors.clear()
        if (lines != null) {
            // Colors beyond the fourth are dropped, which matches the four slots reserved in
            // onMeasure; null or an empty list leaves no bars to draw.
            lineColors.addAll(lines.take(4))
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, while height is forced to four pitches, (3dp + 2dp) × 4
        // = 20dp, even when fewer colors are set.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((lineHeight + interlineSpace) * 4, View.MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        lineColors.forEachIndexed { index, color ->
            val top = (lineHeight + interlineSpace) * index.toFloat()
            // Each bar sits one pitch lower than the one before, so index 2 starts at 2 × 5dp =
            // 10dp.
            canvas.withTranslation(0f, top) {
                linePaint.color = color
                val right = measuredWidth.toFloat()
                val bottom = lineHeight.toFloat()
                drawRoundRect(0f, 0f, right, bottom, cornerRadius, cornerRadius, linePaint)
            }
        }
    }
}
