/*
 * Draws a row of outlined blue dots with the selected one filled, and keeps it in step with a
 * ViewPager2 through attachTo. Page changes update the selected dot, and taps on a dot move the
 * pager to that page. Width and dot positions come only from dotRadius and dotCount. In edit mode,
 * it initialises the shared Dimension and UdColors helpers and shows five sample dots.
 */
package com.ixnotor.help.article

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension

class PagerDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotRadius: Float
    private val selectedDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var selectedDot: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var dotCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var onDotClickListener: ((Int) -> Unit)? = null

    init {
        if (isInEditMode) {
            Dimension.init(resources)
            UdColors.init(context)
        }
        selectedDotPaint.color = UdColors.blue
        selectedDotPaint.style = Paint.Style.FILL_AND_STROKE
        selectedDotPaint.strokeWidth = Dimension.dpToPx(1.5f)

        unselectedDotPaint.color = UdColors.blue
        unselectedDotPaint.style = Paint.Style.STROKE
        unselectedDotPaint.strokeWidth = Dimension.dpToPx(1.5f)

        if (isInEditMode) {
            selectedDot = 0
            dotCount = 5
        }

        dotRadius = Dimension.dpToPx(6f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The first dot's centre is at 3 × radius, and later centres are 4 × radius apart,
        // matching onDraw. Each hit zone spans ±2 × radius, so neighbouring zones touch, and on
        // the shared edge the lower index wins.
        var x = dotRadius * 2 + dotRadius
        val step = dotRadius * 4
        val clickRadius = dotRadius * 2

        for (i in 0 until dotCount) {
            if (event.x >= x - clickRadius && event.x <= x + clickRadius) {
                selectedDot = i
                onDotClickListener?.invoke(i)
                break
            }

            x += step
        }

        return super.onTouchEvent(event)
    }

    fun attachTo(pager: ViewPager2) {
        // Taken once here. onPageSelected refreshes the count in case the adapter's items changed.
        dotCount = pager.adapter?.itemCount ?: 0

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                selectedDot = position
                dotCount = pager.adapter?.itemCount ?: 0
            }
        })

        onDotClickListener = { index ->
            pager.currentItem = index
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dotSpace = dotRadius * 2
        // This equals dotSpace × (2 × dotCount + 1). With a 6dp radius (dotSpace 12dp) and 3 dots,
        // the width is 36 + 24 + 24 = 84dp and the height is 24dp. The centres then fall at 18, 42
        // and 66dp, leaving a 12dp margin on each side.
        val width = (dotSpace * dotCount + (dotCount - 1) * dotSpace + 2 * dotSpace).toInt()
        val height = (2 * dotSpace).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        var x = dotRadius * 2 + dotRadius
        val y = measuredHeight / 2f
        val step = dotRadius * 4

        for (i in 0 until dotCount) {
            canvas.drawCircle(x, y, dotRadius, if (i == selectedDot) selectedDotPaint else unselectedDotPaint)
            x += step
        }
    }
}
