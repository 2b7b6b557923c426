/*
 * Describes a circle by its top-left position, taken from the base item's x and y, and its radius.
 * The bounding box and centre are derived from those two values, and the circle is drawn into a
 * canvas translated to that position.
 */
package com.ixnotor.core.layout_util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class CircleLayoutItem : LayoutItem() {
    var radius: Float = 0.toFloat()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val width: Float
        get() = radius * 2

    val height: Float
        get() = radius * 2

    val left: Float
        get() = x

    val right: Float
        get() = left + width

    val top: Float
        get() = y

    val bottom: Float
        get() = top + height

    val cx: Float
        get() = left + width / 2F

    val cy: Float
        get() = top + height / 2f

    val rect: RectF
        get() = RectF(left, top, right, bottom)

    fun draw(canvas: Canvas) {
        // A radius of zero or less draws nothing. After translating, the centre sits at (radius,
        // radius), so the circle fills the 2·radius box: x=10 and radius=5 give cx=15.
        if (radius > 0) {
            canvas.save()
            canvas.translate(x, y)
            canvas.drawCircle(radius, radius, radius, paint)
            canvas.restore()
        }
    }

    override fun reset() {
        super.reset()

        radius = 0f
    }
}
