/*
 * Keeps a rectangle anchored at the local origin, whose right and bottom edges hold the width and
 * height. It is offset by the base item's x and y only while drawing, and gets rounded corners
 * when radius is positive.
 */
package com.ixnotor.core.layout_util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

class RectLayoutItem : LayoutItem() {
    private val rectF = RectF()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var radius: Float = 0f

    var width: Float
        get() = rectF.width()
        set(value) {
            // Only the right edge moves and left stays 0, so width() then equals the value set.
            rectF.right = value
        }

    var height: Float
        get() = rectF.height()
        set(value) {
            rectF.bottom = value
        }


    val cx: Float
        get() = x + width / 2f

    val cy: Float
        get() = y + height / 2f


    val right: Float
        get() = x + width

    val bottom: Float
        get() = y + height

    val rect: Rect
        get() {
            val rect = Rect()
            // The rectangle is in local coordinates, so it is rounded outward from the origin, not
            // from x and y. A width of 10.2 gives right=11.
            rectF.roundOut(rect)
            return rect
        }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(x, y)
        if (radius > 0f) {
            canvas.drawRoundRect(rectF, radius, radius, paint)
        } else {
            canvas.drawRect(rectF, paint)
        }
        canvas.restore()
    }

    override fun reset() {
        super.reset()

        width = 0f
        height = 0f
        radius = 0f
    }
}
