/*
 * Positions a drawable at the base item's x and y and takes its size from the drawable's own
 * bounds. It draws the drawable translated to that position, but only when the item is visible.
 */
package com.ixnotor.core.layout_util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

class DrawableLayoutItem : LayoutItem() {

    var drawableId: Int = 0
    var drawable: Drawable? = null

    /**
     * Width and height come from the bounds, not the intrinsic size. They are 0 when no drawable
     * is set.
     */
    val width: Int
        get() = drawable?.bounds?.width()?: 0

    val height: Int
        get() = drawable?.bounds?.height() ?: 0

    /**
     * Edges are truncated to whole pixels, so x=3.7 gives left=3.
     */
    val left: Int
        get() = x.toInt()

    val top: Int
        get() = y.toInt()

    val right: Int
        get() = left + width

    val bottom: Int
        get() = top + height

    val rect: Rect
        get() = Rect(left, top, right, bottom)

    fun draw(canvas: Canvas) {
        if (!isVisible) {
            return
        }
        canvas.save()
        canvas.translate(x, y)
        drawable?.draw(canvas)
        canvas.restore()
    }

    override fun reset() {
        super.reset()

        drawable = null
    }
}
