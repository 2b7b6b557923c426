/*
 * Draws a horizontal clicks slider and turns touch drags into a stepped integer value. setData
 * stores the scale bounds, step and value, then requests a redraw. onDraw lays out trackRect,
 * fills the track up to the value, adds tick marks through drawDashes and places the thumb.
 * onTouchEvent waits for a mostly horizontal move past the touch slop before it starts dragging.
 * moveThumb turns the touch x back into a value using the trackRect from the last onDraw, so a
 * touch before the first draw sees an empty rectangle, and it reports the result through
 * onThumbMoveListener.
 */
package com.ixnotor.profile.buy_form.view.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.graphics.withTranslation
import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.convertRange
import com.ixnotor.core.util.getDrawable
import com.ixnotor.profile.R
import kotlin.math.ceil

/**
 * Слайдер, используемый на экране заказа.
 */
internal class ClicksSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Колбэк, вызываемый при изменении значения (второй аргумент true) или при отпускании
     * курсора, если значение не поменялось (второй аргумент false).
     */
    var onThumbMoveListener: ((Int, Boolean) -> Unit)? = null

    /**
     * Нижнее допустимое значение шкалы.
     * Обратность [userMinClicks].
     */
    var minClicks = 0
        private set
    /**
     * Минимальное значение для пользователя. Обратность [minClicks].
     */
    var userMinClicks = 0
        private set
    /**
     * Максимальное значение.
     */
    private var maxClicks = 0
    /**
     * Максимальное значение пользователя; от него отсчитываются отметки на треке.
     */
    private var userMaxClicks = 0
    /**
     * True, если диапазон расширен; тогда рисуются только часть отметок.
     */
    private var increasedRange = false
    /**
     * Значение шага.
     */
    private var stepClicks = 0

    /**
     * scaledDensity includes the user's font scale, so every size here follows the system text
     * size; the Int overload rounds up.
     */
    private fun getDpToPx(dp: Float) = resources.displayMetrics.scaledDensity * dp
    private fun getDpToPx(dp: Int) = ceil(resources.displayMetrics.scaledDensity * dp).toInt()

    /**
     * Текущее значение ползунка.
     */
    var value = 0
        private set

    private val filledTrackColor = Color.parseColor("#2196F3")
    private val unfilledTrackColor = Color.parseColor("#C7DFFF")

    private val filledDashColor = Color.parseColor("#1174C2")
    private val unfilledDashColor = Color.parseColor("#2196F3")

    private val unfilledTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = unfilledTrackColor }

    private val filledTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = filledTrackColor }

    private val filledDashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = filledDashColor }
    private val unfilledDashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = unfilledDashColor }

    private val thumbDrawable: Drawable? = getDrawable(
        context,
        R.drawable.profile_clicks_slider_thumb,
        getDpToPx(33),
        getDpToPx(57)
    )

    private val trackRect = RectF()
    /**
     * Raw screen coordinates of ACTION_DOWN, used only to detect a drag; moveThumb works with the
     * view-local event.x instead.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Minimum travel, in pixels, before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false

    /**
     * Reports horizontal scrollability in both directions to any parent that asks before taking a
     * horizontal swipe.
     */
    override fun canScrollHorizontally(direction: Int): Boolean = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Keeps the width from the parent's spec but fixes the height at 57 dp, the same height
        // requested for the thumb drawable.
        setMeasuredDimension(
            measuredWidth,
            getDpToPx(57)
        )
    }

    /**
     * Задает данные отображению.
     */
    fun setData(
        maxClicks: Int,
        minClicks: Int,
        userMinClicks: Int,
        userMaxClicks: Int,
        stepClicks: Int,
        value: Int,
        increasedRange: Boolean
    ) {
        this.maxClicks = maxClicks
        this.minClicks = minClicks
        this.userMinClicks = userMinClicks
        this.userMaxClicks = userMaxClicks
        this.stepClicks = stepClicks
        this.value = value
        this.increasedRange = increasedRange
        // Raises userMinClicks to minClicks when it is lower, so the lower clamp in moveThumb
        // never starts below the scale.
        if (userMinClicks < minClicks) this.userMinClicks = minClicks

        // The value is stored directly here; onThumbMoveListener is called only from touch
        // handling.
        invalidate()
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                // Returning true claims the gesture so the following MOVE and UP events reach this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    moveThumb(event, released = false)
                } else {
                    // Until dragging starts, a move only tests for horizontal travel that is
                    // larger than both touchSlop and the vertical travel; the thumb does not move.
                    val dx = Math.abs(event.rawX - startX)
                    val dy = Math.abs(event.rawY - startY)

                    if (dx > touchSlop && dx > dy) {
                        isDragging = true
                        // From here on the parent may not intercept the gesture, so a scrolling
                        // container cannot take over the drag.
                        parent.let { (it as? ViewGroup)?.requestDisallowInterceptTouchEvent(true) }
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                // UP runs moveThumb even when no drag began, so a plain tap jumps the value to the
                // tapped position.
                moveThumb(event, released = true)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel only ends dragging; the value stays where the drag left it and the
                // listener is not called.
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveThumb(event: MotionEvent, released: Boolean) {
        // A zero step would divide by zero in the rounding below.
        if (stepClicks == 0) return

        val pos = event.x

        var newValue = convertRange(
            trackRect.left,
            trackRect.right,
            minClicks.toFloat(),
            maxClicks.toFloat(),
            pos
        ).toInt()

        // Integer division rounds the clamped value down to a multiple of the step: with step 10,
        // 137 becomes 130.
        newValue = constrainValue(newValue, userMinClicks, maxClicks) / stepClicks * stepClicks

        val oldValue = value
        value = newValue
        // An unchanged value is silent during a drag, but on release it is still reported with
        // false so the caller learns the gesture ended.
        val changed = oldValue != newValue

        if (changed) {
            onThumbMoveListener?.invoke(value, true)
            invalidate()
        } else {
            if (released) {
                onThumbMoveListener?.invoke(value, false)
            }
        }
    }

    private val trackRadius = getDpToPx(5f)
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        // Centers a 38 dp track vertically, so at the measured 57 dp height its top is (57 - 38) /
        // 2 = 9.5 dp; each side is inset by 16 dp.
        val trackTop = (h - getDpToPx(38f)) / 2f
        val trackLeftRight = getDpToPx(16f)

        trackRect.set(
            /*left = */trackLeftRight,
            /*top = */trackTop,
            /*right = */w - trackLeftRight,
            /*bottom = */h - trackTop
        )

        val trackLineWidth = getDpToPx(0.5f)
        path.reset()
        path.addRoundRect(
            /*left = */trackRect.left + trackLineWidth,
            /*top = */trackRect.top + trackLineWidth,
            /*right = */trackRect.right - trackLineWidth,
            /*bottom = */trackRect.bottom - trackLineWidth,
            /*rx = */trackRadius,
            /*ry = */trackRadius,
            /*dir = */Path.Direction.CW
        )

        // A zero value draws only the empty track and returns, so no fill, dashes or thumb appear.
        val thumbCX: Float = if (value == 0) {
            canvas.drawRoundRect(
                trackRect,
                trackRadius,
                trackRadius,
                unfilledTrackPaint
            )
            return
        } else {
            // Passes value to convertRange with the clicks range and the track edges truncated to
            // Int; the result is where the fill ends and where the thumb is centered.
            convertRange(
                minClicks,
                maxClicks,
                trackRect.left.toInt(),
                trackRect.right.toInt(),
                value
            ).toFloat()
        }

        val trackLeft = trackRect.left
        // The full unfilled track is drawn first and the filled part from the left end to thumbCX
        // is drawn over it.
        canvas.drawRoundRect(
            /*left = */trackLeft,
            /*top = */trackRect.top,
            /*right = */trackRect.right,
            /*bottom = */trackRect.bottom,
            /*rx = */trackRadius,
            /*ry = */trackRadius,
            /*paint = */unfilledTrackPaint
        )

        canvas.drawRoundRect(
            /*left = */trackLeft,
            /*top = */trackRect.top,
            /*right = */thumbCX,
            /*bottom = */trackRect.bottom,
            /*rx = */trackRadius,
            /*ry = */trackRadius,
            /*paint = */filledTrackPaint
        )

        // Dashes come after the fill and before the thumb, so the thumb covers any dash beneath
        // it.
        drawDashes(canvas, filledEnd = thumbCX)

        thumbDrawable?.let { d ->
            val dw = d.bounds.width()
            val dh = d.bounds.height()
            val centerY = measuredHeight / 2f

            val thumbWidth = dw.toFloat()
            val thumbX = thumbCX - thumbWidth / 2f
            // The thumb is centered on thumbCX, then shifted back inside the view if it would
            // cross the left or right edge.
            var x = if (thumbX < 0) 0f else thumbX
            if (thumbX + thumbWidth > width) {
                x = width - thumbWidth
            }

            // The thumb uses its drawable's own bounds size and is centered on the view's vertical
            // middle, which is also where the track is centered.
            val y = centerY - dh / 2f

            canvas.withTranslation(
                x = x,
                y = y,
                block = d::draw
            )
        }
    }

    private fun drawDashes(canvas: Canvas, filledEnd: Float) {
        // Отметки ставятся на значениях, кратных userMaxClicks.
        //  При расширенном диапазоне рисуются только те из них, что кратны
        //  userMaxClicks * 3 (если userMaxClicks < 75) или userMaxClicks * 2 (если < 150).
        var mult = 1
        var userMaxClicks = this.userMaxClicks
        // Без положительного шага перебор отметок не закончится
        if (userMaxClicks <= 0) return
        // Dashes closer than 6 dp to either end of the track are skipped.
        val range = (trackRect.left + getDpToPx(6f))..(trackRect.right - getDpToPx(6f))

        // Worked case: userMaxClicks 50 gives dash 150, 100 gives 200, and 200 stays 200.
        var dash = this.userMaxClicks
        if (dash < 75) {
            dash *= 3
        } else if (dash in 75..149) {
            dash *= 2
        }

        // With userMaxClicks 50 and maxClicks 200, the loop visits 50, then 50 again because mult
        // starts at 1, then 100 and 150, and stops at 200. In the increased range only 150 passes
        // the dash test.
        while (userMaxClicks < maxClicks) {
            // Each candidate is placed with the same convertRange call that onDraw uses for
            // thumbCX, so dashes line up with the thumb positions.
            val dx = convertRange(minClicks, maxClicks, trackRect.left.toInt(), trackRect.right.toInt(), userMaxClicks)

            if (dx.toFloat() in range) {
                @Suppress("IfThenToElvis")
                if (!increasedRange || (increasedRange && userMaxClicks % dash == 0)) {
                    val centerY = trackRect.centerY()

                    // A dash to the right of filledEnd uses the unfilled paint; any other dash
                    // uses the filled paint.
                    canvas.drawRoundRect(
                        /*left = */dx - getDpToPx(1.5f),
                        /*top= */centerY - getDpToPx(5.5f),
                        /*right = */dx + getDpToPx(1.5f),
                        /*bottom = */centerY + getDpToPx(5.5f),
                        /*rx = */getDpToPx(10f),
                        /*ry = */getDpToPx(10f),
                        /*paint = */if (dx > filledEnd) unfilledDashPaint else filledDashPaint
                    )
                }
            }

            userMaxClicks = this.userMaxClicks * mult
            mult++
        }

    }
}
