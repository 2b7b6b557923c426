/*
 * Shows a hint bubble with an arrow, placed by translation next to an anchor view in its parent.
 * show stores the anchor and positions the view before its next draw, and updatePosition
 * repositions it or dismisses it once the anchor leaves the screen. calcHintPosition sets the
 * translation, the arrow side and the arrow X, and onDraw paints from these. onMeasure and
 * dispatchDraw keep the children clear of the arrow strip.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.isViewOnScreen
import com.ixnotor.core.util.makeExactMeasureSpec

class UdHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ArrowOrientation {
        TOP, BOTTOM
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    private val arrowSize = Dimension.dpToPx(6f)

    private var arrowOrientation = ArrowOrientation.BOTTOM
    private var arrowCenterX = 0f
    private var anchor: View? = null
    /**
     * When set, its measured height replaces topBorderHeight as the lowest Y the hint may start at
     * above the anchor.
     */
    var topBorderView: View? = null
    var topBorderHeight = 0

    var minTranslationX = Dimension.dpToPx(16)
    var verticalOffset = 0
    var horizontalOffset = 0

    init {
        paint.color = Color.parseColor("#E6000000")
        // FrameLayout skips onDraw by default, and the bubble is painted there.
        setWillNotDraw(false)

        // Previews skip app startup, so Dimension is set up here; with no anchor the arrow is
        // centered.
        if (isInEditMode) {
            Dimension.init(resources)
            OneShotPreDrawListener.add(this) {
                calcHintPosition()
                invalidate()
            }
        }
    }

    fun updatePosition() {
        if (visibility != VISIBLE) {
            return
        }
        anchor?.run {
            // An anchor scrolled off screen hides the hint; with no anchor nothing happens.
            if (isViewOnScreen(this)) {
                calcHintPosition()
                invalidate()
            } else {
                this@UdHintView.dismiss()
            }
        }
    }

    fun show(anchor: View) {
        this.anchor = anchor
        visibility = VISIBLE
        // Placement needs this view's measured size, so it waits for the next draw, after the
        // layout requested below.
        OneShotPreDrawListener.add(this) {
            calcHintPosition()
        }
        requestLayout()
        invalidate()
    }

    internal fun calcHintPosition() {
        val anchor = this.anchor ?: run {
            arrowCenterX = width / 2f
            return
        }
        // The array holds the parent's location and then the anchor's, so the parent values are
        // read out first.
        val anchorPos = IntArray(2)
        val parentView = parent as View
        parentView.getLocationOnScreen(anchorPos)

        val parentX = anchorPos[0]
        val parentY = anchorPos[1]
        val topBorderHeight = topBorderView?.measuredHeight ?: this.topBorderHeight

        anchor.getLocationOnScreen(anchorPos)
        val anchorX = anchorPos[0] - parentX
        val anchorY = anchorPos[1] - parentY
        // E.g. an anchor at Y 300 and a 120px hint give 180; with a 200px top border the hint
        // flips below, to 300 plus the anchor's height.
        var hintY = anchorY - measuredHeight.toFloat()
        // not enough room above the anchor, so the hint goes below it
        if (hintY < topBorderHeight) {
            arrowOrientation = ArrowOrientation.TOP
            hintY = anchorY + anchor.measuredHeight.toFloat()
        } else {
            arrowOrientation = ArrowOrientation.BOTTOM
        }
        translationY = hintY
        translationY += when (arrowOrientation) {
            ArrowOrientation.TOP -> verticalOffset
            ArrowOrientation.BOTTOM -> -verticalOffset
        }

        val anchorCenterX = (anchorX + (anchor.width / 2)).toFloat()
        val x = anchorCenterX - width / 2f
        translationX = constrainValue(x, minTranslationX.toFloat(), parentView.right.toFloat() - measuredWidth - minTranslationX)
        // Arrow X uses the final translationX: an anchor center of 120 with translationX clamped
        // to 42 puts the arrow at 78, so it still points at the anchor.
        arrowCenterX = anchorCenterX - translationX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is capped at the parent's measured width less 32dp, so the parent must be measured
        // first.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec((parent as View).measuredWidth - Dimension.dpToPx(32), View.MeasureSpec.AT_MOST),
                heightMeasureSpec)
        // extra height leaves room for the arrow
        setMeasuredDimension(
                makeExactMeasureSpec(measuredWidth),
                makeExactMeasureSpec(measuredHeight + arrowSize.toInt()))
    }

    fun dismiss() {
        visibility = GONE
        tag = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // With the arrow on top, children shift down by the arrow strip so they draw inside the
        // box.
        canvas.translate(0f, if (arrowOrientation == ArrowOrientation.TOP) arrowSize else 0f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        val cornersRadius = Dimension.dpToPx(8f)

        // Keeps the arrow base, which spans arrowSize on each side of the tip, within the view's
        // width.
        val arrowCenterX = constrainValue(arrowCenterX, arrowSize, w - arrowSize)

        when (arrowOrientation) {
            ArrowOrientation.TOP -> {
                rect.set(0f, arrowSize, w, h)
                canvas.drawRoundRect(rect, cornersRadius, cornersRadius, paint)
                path.reset()
                // Base on the box's top edge, tip at Y 0; the last lineTo closes the triangle.
                path.moveTo(arrowCenterX - arrowSize, arrowSize)
                path.lineTo(arrowCenterX, 0f)
                path.lineTo(arrowCenterX + arrowSize, arrowSize)
                path.lineTo(arrowCenterX - arrowSize, arrowSize)

                canvas.drawPath(path, paint)
            }
            ArrowOrientation.BOTTOM -> {
                rect.set(0f, 0f, w, h - arrowSize)
                canvas.drawRoundRect(rect, cornersRadius, cornersRadius, paint)
                val arrowY = rect.bottom
                path.reset()
                path.moveTo(arrowCenterX - arrowSize, arrowY)
                path.lineTo(arrowCenterX, h)
                path.lineTo(arrowCenterX + arrowSize, arrowY)
                path.lineTo(arrowCenterX - arrowSize, arrowY)

                canvas.drawPath(path, paint)
            }

        }
    }
}
