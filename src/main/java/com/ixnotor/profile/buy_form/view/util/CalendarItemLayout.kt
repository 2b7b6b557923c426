/*
 * Sizes a calendar cell from the width its parent offers, deriving the height from that width
 * alone and ignoring the incoming height spec. Both sizes are rebuilt with makeExactMeasureSpec
 * before FrameLayout measures its children.
 */
package com.ixnotor.profile.buy_form.view.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixnotor.core.util.makeExactMeasureSpec
import kotlin.math.ceil

/**
 * Корневой элемент ячейки в календаре.
 * Заставляет эту ячейку всегда иметь заданную ширину и высоту ширина/0.88.
 */
internal class CalendarItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Worked case: a 88 px width gives ceil(88 / 0.88) = 100 px of height.
        val newHeightSize = ceil(widthSize / 0.88f).toInt()

        val newWidthMeasureSpec = widthSize.makeExactMeasureSpec()
        val newHeightMeasureSpec = newHeightSize.makeExactMeasureSpec()

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }
}
