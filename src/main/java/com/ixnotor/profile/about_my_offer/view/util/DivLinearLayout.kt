/*
 * Draws a thin horizontal divider between each pair of consecutive visible children of a vertical
 * LinearLayout, inset 16dp from both sides. Children that are not visible are skipped, so hiding a
 * child never leaves a doubled or dangling line, and horizontal layouts draw no dividers at all.
 */
package com.ixnotor.profile.about_my_offer.view.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixnotor.core.util.Dimension

/**
 * [LinearLayout] with a divider between visible child views
 */
class DivLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#e8e8e8")
        strokeWidth = Dimension.dpToPx(1f)
        style = Paint.Style.STROKE
    }

    init {
        // ViewGroups skip onDraw by default, so without this the dividers would never be drawn.
        setWillNotDraw(false)
        if (isInEditMode) Dimension.init(resources)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this@DivLinearLayout.orientation == VERTICAL) {
            val views = mutableListOf<View>()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    views += child
                }
            }
            // The last visible child gets no line; with three visible children, lines appear only
            // below the first and second.
            views.forEachIndexed { i, view ->
                if (i != views.lastIndex) {
                    // The line sits at the child's bottom edge plus its bottom margin, so it falls
                    // inside the gap before the next child.
                    val v = view.bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    canvas.drawLine(Dimension.dpToPx(16f), v.toFloat(), width - Dimension.dpToPx(16f), v.toFloat(), dividerPaint)
                }
            }
        }
    }
}
