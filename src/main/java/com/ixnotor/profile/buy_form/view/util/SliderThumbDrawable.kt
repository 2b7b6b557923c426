/*
 * Paints a slider thumb as an outer rounded shape, an inset inner shape and a thin vertical bar in
 * the middle, all sized from its bounds. It draws from (0, 0) using only the width and height of
 * its bounds, so the caller must translate the canvas to the right position. Alpha and color
 * filters have no effect.
 */
package com.ixnotor.profile.buy_form.view.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.withTranslation

internal class SliderThumbDrawable(
    private val context: Context
) : Drawable() {
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0074be") }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#f0df49") }

    private fun getDpToPx(dp: Float) = context.resources.displayMetrics.scaledDensity * dp

    override fun draw(canvas: Canvas) {
        with(bounds) {
            val rw = width().toFloat()
            val rh = height().toFloat()
            val rxy = rw/2f

            val ilw = getDpToPx(2f)

            canvas.drawRoundRect(0f, 0f, rw, rh, rxy, rxy, outerPaint)
            // Inner corners use half the inner height, with the inset taken as 2 dp.
            val innerRadius = (rh - ilw) / 2f
            canvas.drawRoundRect(ilw, ilw, rw - ilw, rh - ilw, innerRadius, innerRadius, innerPaint)

            // The bar is 45% of the inner height and one eighth as wide: with rh of 100 px and an
            // inset of 4 px, it is 92 × 0.45 = 41.4 px tall and about 5.2 px wide.
            val dotHeight = (rh - ilw * 2) * 0.45f // 45%

            val dotWidth = dotHeight / 8f
            val dotPad = dotWidth / 2f

            // Shifting left by half the bar width centers the bar on rxy, the horizontal middle.
            canvas.withTranslation(
                x = rxy - dotPad,
                y = rh / 2f - dotHeight / 2f
            ) {
                canvas.drawRoundRect(0f, 0f, dotWidth, dotHeight, dotPad, dotPad, dotPaint)
            }
        }
    }

    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

}
