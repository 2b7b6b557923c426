/*
 * An image view whose height follows a given image aspect ratio. After setImageDimensions, it
 * takes the full width its parent offers and works out the height from that. Until both sizes are
 * positive, it measures like a plain image view.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    fun setImageDimensions(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (imageWidth > 0 && imageHeight > 0) {
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            // For a 1600×900 image in a slot 1080 px wide, 900 / 1600 × 1080 = 607.5, which rounds
            // to 608 px.
            val calculatedHeight = (imageHeight.toDouble() / imageWidth.toDouble() * parentWidth)
                .roundToInt()
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
