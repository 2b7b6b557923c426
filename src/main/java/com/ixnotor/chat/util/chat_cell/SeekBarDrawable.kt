/*
 * Draws a horizontal seek bar: a thin track across the bounds width and a round thumb placed by
 * progress within 0..max. moveTo turns a touch x coordinate into progress and reports it through
 * onProgressChanged with fromUser true. Setting progress directly reports nothing and is not
 * clamped. Drawing is offset by x and y, not by the bounds position.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.convertRange

class SeekBarDrawable : Drawable() {

    var trackHeight = Dimension.dpToPx(2f)
    var thumbRadius = Dimension.dpToPx(6f)

    var progress = 0
    var max = 100

    var onProgressChanged: ((fromUser: Boolean, progress: Int, max: Int) -> Unit)? = null

    private val paint: Paint

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    var x = 0f
    var y = 0f

    val contentWidth: Int
        get() = bounds.width()
    val contentHeight: Int
        get() = bounds.height()

    fun moveTo(x: Float) {
        // x is relative to the bar's left edge and is mapped from 0..contentWidth onto 0..max,
        // then truncated to Int. constrainValue keeps it within 0..max, so drags past either end
        // stop at the limit.
        progress = convertRange(0f, contentWidth.toFloat(), 0f, max.toFloat(), x).toInt()
        progress = constrainValue(progress, 0, max)

        onProgressChanged?.invoke(true, progress, max)
        invalidateSelf()
    }

    private val thumbX: Float
        get() =
            convertRange(0f, max.toFloat(), 0f, contentWidth.toFloat(), progress.toFloat())

    override fun draw(canvas: Canvas) {
        val x = x
        val y = y
        canvas.save()
        canvas.translate(x, y)
        try {
            // The track is trackHeight thick, centered vertically and as wide as the bounds.
            var cy = contentHeight / 2f
            canvas.drawRect(
                0f,
                cy - trackHeight / 2,
                contentWidth.toFloat(),
                cy + trackHeight / 2,
                paint
            )

            // The thumb center is kept at least one radius from each end so the circle is not cut
            // off; with width 200 and radius 12, cx stays between 12 and 188.
            var cx = thumbX
            if (cx < thumbRadius) {
                cx = thumbRadius
            } else if (cx > contentWidth - thumbRadius) {
                cx = contentWidth - thumbRadius
            }
            canvas.drawCircle(cx, cy, thumbRadius, paint)
        } finally {
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#4d8fc9")
        }
    }
}
