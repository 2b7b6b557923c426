/*
 * Frame layout that clips everything it draws to a rectangle with separately rounded corners, and
 * that hosts at most one TextureView added through addTextureView. setCorners stores the four
 * radii and invalidates, and each dispatchDraw builds the clip path from them.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import androidx.core.view.children

class TextureViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var topLeftCornerRadius = 0f
    private var bottomLeftCornerRadius = 0f
    private var topRightCornerRadius = 0f
    private var bottomRightCornerRadius = 0f

    fun setCorners(topLeft: Float, bottomLeft: Float, topRight: Float, bottomRight: Float) {
        topLeftCornerRadius = topLeft
        bottomLeftCornerRadius = bottomLeft
        topRightCornerRadius = topRight
        bottomRightCornerRadius = bottomRight

        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val clipRectSave = canvas.save()

        val clipPath = Path()
        // addRoundRect reads x and y radius pairs clockwise from the top-left, so each corner gets
        // a circular arc of its own radius.
        val radii = floatArrayOf(
                topLeftCornerRadius,
                topLeftCornerRadius,

                topRightCornerRadius,
                topRightCornerRadius,

                bottomRightCornerRadius,
                bottomRightCornerRadius,

                bottomLeftCornerRadius,
                bottomLeftCornerRadius)

        clipPath.addRoundRect(
                RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
                radii,
                Path.Direction.CW
        )

        // The clip sits between save and restoreToCount, so it applies only while the children
        // draw and is undone before the caller goes on drawing.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(clipRectSave)
    }

    private fun containsTextureView() = children.any { it is TextureView }

    fun removeTextureView() {
        children.firstOrNull { it is TextureView }?.let { removeView(it) }
    }

    fun addTextureView(view: TextureView) {
        // If any TextureView is already a child, the passed view is not added, even when it is a
        // different instance.
        if (!containsTextureView()) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

}
