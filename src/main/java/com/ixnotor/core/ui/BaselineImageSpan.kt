package com.ixnotor.core.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws the drawable with its bottom on the text baseline, moved down by the vertical offset.
 */
class BaselineImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var verticalOffset = 0

    fun withVerticalOffset(offset: Int) = apply { verticalOffset = offset }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x, (y - d.bounds.bottom + verticalOffset).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
