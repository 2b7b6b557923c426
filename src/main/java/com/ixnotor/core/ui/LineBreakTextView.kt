/*
 * Lets the normal measure run first. When the text has wrapped, it shrinks the measured width to
 * the widest line plus the horizontal compound padding.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A text view that, once its text wraps, is only as wide as its widest line.
 */
class LineBreakTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        // A single line keeps its measured width. The width below is only ever reduced, never
        // grown.
        if (layout.lineCount < 2) return
        var maxLine = 0f
        for (i in 0 until layout.lineCount) maxLine = maxOf(maxLine, layout.getLineWidth(i))
        val width = ceil(maxLine).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) setMeasuredDimension(width, measuredHeight)
    }
}
