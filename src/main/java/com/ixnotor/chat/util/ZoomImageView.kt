/*
 * Combines two matrices. One is a fit matrix, rebuilt from the view and drawable sizes, that
 * scales the picture to fit and centers it. The other is zoomMatrix, which gathers the pinch
 * scaling. Each pinch step and each layout sets the image matrix to the fit matrix followed by
 * zoomMatrix.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that pinch-zooms its picture up to maxZoom times, around the fingers' focus.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var maxZoom = 3f
    private var zoom = 1f
    private val zoomMatrix = Matrix()
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // Limits the step so that total zoom stays within 1..maxZoom. At zoom 2.5 with maxZoom
            // 3, a scaleFactor of 1.5 gives 3 / 2.5 = 1.2.
            val factor = (zoom * d.scaleFactor).coerceIn(1f, maxZoom) / zoom
            zoom *= factor
            zoomMatrix.postScale(factor, factor, d.focusX, d.focusY)
            // Back at 1x the matrix is cleared, so translation left over from zooming around
            // different focus points can't leave the picture shifted.
            if (zoom == 1f) zoomMatrix.reset()
            imageMatrix = Matrix(fitMatrix()).apply { postConcat(zoomMatrix) }
            return true
        }
    })

    init {
        // The MATRIX scale type is what makes imageMatrix take effect.
        scaleType = ScaleType.MATRIX
    }

    private fun fitMatrix() = Matrix().apply {
        val d = drawable ?: return@apply
        // With no drawable size, or before the view has a width, the fit matrix stays identity.
        if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0) {
            val scale = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
            setScale(scale, scale)
            postTranslate((width - d.intrinsicWidth * scale) / 2, (height - d.intrinsicHeight * scale) / 2)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        imageMatrix = Matrix(fitMatrix()).apply { postConcat(zoomMatrix) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // A single tap still reaches the click listener while no pinch is going on.
        return if (event.pointerCount > 1 || detector.isInProgress) true else super.onTouchEvent(event)
    }
}
