/*
 * Animates three dots that swell and shrink in turn, as a typing indicator. While running, a
 * main-looper handler calls run every 16 ms, and each call ticks the dots, schedules the next call
 * and redraws. Once all three dots finish one cycle, they are reset and the wave restarts from the
 * first dot.
 */
package com.ixnotor.chat.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.ixnotor.core.util.Dimension

class UserTypingDrawable : Drawable(), Animatable, Runnable {
    /**
     * Holds one dot's radius state; tick moves the radius by 0.2 per call between minRadius and
     * maxRadius, and does nothing while the dot is disabled or after one full cycle.
     */
    class Dot {
        var cx = 0f
        var cy = 0f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var increase = true
        private val minRadius = Dimension.dpToPx(1.75f)
        private val maxRadius = Dimension.dpToPx(3f)
        var radius = minRadius
            private set
        var fullCycle = false
            private set
        var enable = false

        fun tick() {
            if (!enable) {
                return
            }
            if (fullCycle) {
                return
            }
            val coeff = if (increase) {
                0.2f
            } else {
                -0.2f
            }
            radius += coeff
            // Rising past the maximum clamps the radius and turns the dot around; for example, a
            // gap of 2.5 between minimum and maximum takes 13 ticks to reach the top.
            if (radius > maxRadius) {
                increase = false
                radius = maxRadius
            }
            // Falling below the minimum ends the cycle, and the dot stays at minRadius until
            // reset.
            if (radius < minRadius) {
                increase = true
                fullCycle = true
                radius = minRadius
            }
        }

        fun reset() {
            enable = false
            fullCycle = false
            radius = minRadius
            increase = true
        }

        fun draw(canvas: Canvas) {
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    private val dot1 = Dot()
    private val dot2 = Dot()
    private val dot3 = Dot()

    private var isRunning = false
    private val delay = 16L

    private val handler = Handler(Looper.getMainLooper())

    fun setDotColor(color: Int) {
        dot1.paint.color = color
        dot2.paint.color = color
        dot3.paint.color = color
    }

    override fun onBoundsChange(bounds: Rect) {
        // Each dot sits at the center of one third of the width, all at half the height: a width
        // of 90 gives x 15, 45 and 75.
        val spaceBetween = bounds.width() / 3f
        val cy = bounds.height() / 2f

        dot1.cx = spaceBetween / 2f
        dot1.cy = cy

        dot2.cx = dot1.cx + spaceBetween
        dot2.cy = cy

        dot3.cx = dot2.cx + spaceBetween
        dot3.cy = cy
    }

    override fun draw(canvas: Canvas) {
        dot1.draw(canvas)
        dot2.draw(canvas)
        dot3.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat")
    )
    /**
     * Reported as translucent because everything around the dots stays transparent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun start() {
        if (isRunning) {
            return
        }
        isRunning = true

        dot1.reset()
        dot2.reset()
        dot3.reset()

        // The first tick runs one delay after start, while invalidateSelf draws the reset dots at
        // once.
        handler.postDelayed(this, delay)
        invalidateSelf()
    }

    override fun stop() {
        if (!isRunning) {
            return
        }
        isRunning = false

        dot1.reset()
        dot2.reset()
        dot3.reset()

        // Removing the pending callback ends the loop that run keeps reposting.
        handler.removeCallbacks(this)
        invalidateSelf()
    }

    override fun isRunning() = isRunning

    override fun run() {
        dot1.enable = true
        dot1.tick()

        // each next dot starts once the previous one has grown past the threshold
        if (dot1.radius >= Dimension.dpToPx(2.5f)) {
            // Once enabled, a dot keeps ticking until reset, even after the previous dot shrinks
            // back below the threshold.
            dot2.enable = true
        }
        dot2.tick()

        if (dot2.radius >= Dimension.dpToPx(2.5f)) {
            dot3.enable = true
        }
        dot3.tick()

        handler.postDelayed(this, delay)
        invalidateSelf()

        // When all three dots have finished, the sequence restarts from the first dot on the next
        // run.
        if (dot1.fullCycle && dot2.fullCycle && dot3.fullCycle) {
            dot1.reset()
            dot2.reset()
            dot3.reset()
        }
    }

}
