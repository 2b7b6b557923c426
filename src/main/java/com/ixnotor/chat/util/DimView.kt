/*
 * Draws a black veil over the whole view and erases a chosen path from it, so that region stays
 * uncovered. setClipPath sets the hole, topBorder and bottomBorder limit where it is cut, and
 * showAnim or hideAnim fade the veil in or out, redrawing on each frame.
 */
package com.ixnotor.chat.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnEnd

class DimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                color = 0
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                color = 0xff000000.toInt()
                // Alpha is set after color because setting the color also sets its alpha byte, so
                // the veil starts invisible.
                alpha = 0
            }

    var topBorder = 0f
    var bottomBorder = 0f

    init {
        // Its own hardware layer makes the CLEAR paint erase only this view's veil, not what lies
        // under the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    fun hideAnim(onEnd: () -> Unit) {
        // 20 * 255 / 100 is 51 in integer math, about 20% opacity; onEnd runs once alpha has
        // reached 0.
        ValueAnimator.ofInt(20 * 255 / 100, 0).setDuration(200L)
                .apply {
                    addUpdateListener {
                        bgPaint.alpha = it.animatedValue as Int
                        invalidate()
                    }
                    doOnEnd {
                        onEnd()
                    }
                }
                .start()
    }

    fun showAnim() {
        ValueAnimator.ofInt(0, 20 * 255 / 100).setDuration(200L)
                .apply {
                    addUpdateListener {
                        bgPaint.alpha = it.animatedValue as Int
                        invalidate()
                    }
                }
                .start()
    }

    /**
     * The path is copied and shifted down by offsetY; nothing invalidates here, so the new hole
     * shows on the next draw.
     */
    fun setClipPath(path: Path, offsetY: Float) {
        clipPath.reset()
        clipPath.set(path)
        val matrix = Matrix()
        matrix.setTranslate(0f, offsetY)
        clipPath.transform(matrix)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPaint(bgPaint)

        // Only the band from topBorder to bottomBorder across the full width is erased; parts of
        // the path outside it stay veiled.
        canvas.clipRect(0f, topBorder, width.toFloat(), bottomBorder)
        canvas.drawPath(clipPath, clipPaint)
    }
}
