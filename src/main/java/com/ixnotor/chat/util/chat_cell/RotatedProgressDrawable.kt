/*
 * Draws a circular progress arc, either as a fixed fraction or as a spinner driven by a
 * main-thread Handler. progress sets the arc length and rotationProgress its start angle, both as
 * percentages of a full turn. start posts run, which advances the rotation and reposts itself
 * every 16 ms until stop removes it; each tick calls invalidateSelf so the host redraws.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import com.ixnotor.core.util.Dimension

class RotatedProgressDrawable : Drawable(), Animatable, Runnable {

    private var startAngle = 0f
    private var sweepAngle = 0f

    var x = 0f
    var y = 0f

    /**
     * Circle center in the host's coordinates, because drawing is offset by x and y rather than by
     * the bounds position.
     */
    val cx: Float
        get() = x + width / 2

    val cy: Float
        get() = y + height / 2

    private val delay = 16L

    val width: Int
        get() = bounds.width()
    val height: Int
        get() = bounds.height()

    private val paint: Paint
    private val trackBackgroundPaint: Paint

    /**
     * Changing the stroke also moves the inset, so a thicker stroke still stays inside the bounds.
     */
    var trackWidth = Dimension.dpToPx(3f)
        set(value) {
            field = value
            paint.strokeWidth = value
            trackBackgroundPaint.strokeWidth = value
            offset = trackWidth
        }
    private var offset = Dimension.dpToPx(3f)

    var progress: Int = 0
        set(value) {
            field = value
            if (field < 0) {
                field = 0
            }
            if (field > 100) {
                field = 100
            }
            // Values are clamped to 0..100 first; progress 25 gives a 90-degree sweep.
            sweepAngle = progress * 360f / 100f
        }

    var rotationProgress = 0f
        set(value) {
            field = value
            if (field < 0) {
                field = 0f
            }
            if (field > 100) {
                field = 100f
            }
            startAngle = rotationProgress * 360f / 100f
        }

    var isIndeterminate = false

    var showTrackBackground = false

    private var isRunning = false
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        // One percent per tick makes 100 ticks per turn, about 1.6 s per revolution at 16 ms per
        // tick.
        rotationProgress++

        if (isIndeterminate && progress != 5) {
            progress = 5
        }
        handler.postDelayed(this, delay)
        invalidateSelf()

        // 100 percent is 360 degrees, the same angle as 0, so wrapping causes no visible jump.
        if (rotationProgress >= 100f) {
            rotationProgress = 0f
        }
    }

    override fun draw(canvas: Canvas) {
        val x = x
        val y = y
        canvas.save()
        canvas.translate(x, y)
        try {
            // The diameter comes from the bounds width only; oval and arc are inset by one track
            // width on every side, so the stroke stays within the square.
            val diameter = bounds.width()

            if (showTrackBackground) {
                canvas.drawOval(
                    offset,
                    offset,
                    diameter.toFloat() - offset,
                    diameter.toFloat() - offset,
                    trackBackgroundPaint
                )
            }
            canvas.drawArc(
                offset,
                offset,
                diameter.toFloat() - offset,
                diameter.toFloat() - offset,
                startAngle,
                sweepAngle,
                false,
                paint
            )
        } finally {
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * The guard stops a second start from posting a second run loop, which would double the spin
     * speed.
     */
    override fun start() {
        if (isRunning) {
            return
        }
        isRunning = true
        handler.postDelayed(this, delay)
        invalidateSelf()
    }

    override fun stop() {
        if (!isRunning) {
            return
        }
        isRunning = false
        handler.removeCallbacks(this)
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
        return isRunning
    }

    /**
     * Zeroes both angles and cancels any pending tick.
     */
    fun reset() {
        progress = 0
        rotationProgress = 0f

        handler.removeCallbacks(this)
    }

    init {
        trackBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // The background ring is faint, with an alpha of 40 out of 255.
            alpha = 40
            style = Paint.Style.STROKE
            strokeWidth = trackWidth
        }

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = trackWidth
            strokeCap = Paint.Cap.ROUND
        }
    }
}
