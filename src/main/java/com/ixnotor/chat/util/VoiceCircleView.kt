/*
 * Draws a voice-recording button made of two concentric circles, a translucent outer one and a
 * solid inner one, with a white icon centered over them. setVoiceLevel sets both radii from
 * diameters in dp times the current scale. showAnim grows both circles from 16 dp to the 40 dp
 * default. hideAnim shrinks them to 16 dp while sliding translationX, then resets, runs the
 * caller's callback and hides the view. Touches go to a gesture detector that fires
 * onIconClickListener only for single taps near the center.
 */
package com.ixnotor.chat.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.withTranslation
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.show
import timber.log.Timber
import kotlin.math.absoluteValue

class VoiceCircleView : View {

    private val bigCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCBEDBF1") }
    private val smallCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#5DA6DE") }
    /**
     * Multiplies the radii set by setVoiceLevel; showAnim and hideAnim ignore it, and reset
     * returns it to 1.
     */
    private var scale = 1f
    private val defaultRadius = Dimension.dpToPx(40f)
    private var bigCircleRadius = defaultRadius
    private var smallCircleRadius = defaultRadius
    /**
     * The initial icon gets an explicit 24 dp size, while setIcon passes none.
     */
    private var icon: Drawable? = getTintedDrawable(context, R.drawable.ic_mic, Color.WHITE, Dimension.dpToPx(24))
    private val gestureDetector: GestureDetector
    var onIconClickListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event makes onTouchEvent return true for it, so the view keeps
            // receiving the rest of the gesture and single taps can be detected.
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val cx = measuredWidth / 2f
                val cy = measuredHeight / 2f
                val radius = Dimension.dpToPx(24f)
                // The hit area is a square 48 dp wide around the view center, not the drawn
                // circle, so taps on the outer ring are ignored.
                val rect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
                if (rect.contains(e.x, e.y)) {
                    onIconClickListener?.invoke()
                }

                return true
            }

        })

        if (isInEditMode) {
            Dimension.init(context.resources)

            setIcon(R.drawable.ic_baseline_send_24)
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        this.icon = getTintedDrawable(context, iconRes, Color.WHITE)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun showAnim(animDuration: Long) {
        show()

        // Both radii animate together from 16 dp up to the default, replacing any voice level set
        // earlier.
        ValueAnimator.ofFloat(Dimension.dpToPx(16f), defaultRadius).apply {
            duration = animDuration
            addUpdateListener {
                val v = it.animatedValue as Float
                smallCircleRadius = v
                bigCircleRadius = v
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    Timber.e("shown")
                }
            })

            start()
        }
    }

    fun hideAnim(animDuration: Long, end: () -> Unit) {
        // Start values and deltas are captured once, so each frame interpolates linearly from
        // whatever size the circles had toward 16 dp.
        val bigCircleRadiusStart = bigCircleRadius
        val bigCircleDelta = Dimension.dpToPx(16f) - bigCircleRadius
        val smallCircleRadiusStart = smallCircleRadius
        val smallCircleDelta = Dimension.dpToPx(16f) - smallCircleRadius
        val translationXStart = translationX
        // A view at rest stays put. Otherwise translationX moves by its distance past 48 dp: −100
        // px with 48 dp at 96 px gives a delta of 4 and ends at −96.
        val translationDelta = if (translationXStart == 0f) 0f else translationXStart.absoluteValue - Dimension.dpToPx(
            48f
        )

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            addUpdateListener { a: ValueAnimator ->
                val factor = a.animatedValue as Float
                bigCircleRadius =
                    bigCircleRadiusStart + bigCircleDelta * factor
                smallCircleRadius =
                    smallCircleRadiusStart + smallCircleDelta * factor
                translationX =
                    translationXStart + translationDelta * factor
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Radii go back to the default before the callback and hide, so the next
                    // showAnim or setVoiceLevel starts from default sizes; translationX stays
                    // where the animation ended.
                    reset()
                    end.invoke()

                    hide()
                }
            })
            start()
        }
    }

    fun reset() {
        scale = 1f
        bigCircleRadius = defaultRadius
        smallCircleRadius = defaultRadius
    }

    fun setVoiceLevel(smallSize: Float, bigSize: Float) {
        // Arguments are diameters in dp, halved to radii; bigSize 60 at scale 0.5 gives a 15 dp
        // radius.
        bigCircleRadius = Dimension.dpToPx(bigSize / 2) * scale
        smallCircleRadius = Dimension.dpToPx(smallSize / 2) * scale
        invalidate()
    }

    fun setScale(value: Float) {
        scale = value
        invalidate()
    }

    fun getScale(): Float = scale

    override fun onDraw(canvas: Canvas) {
        val w = measuredWidth / 2f
        val h = measuredHeight / 2f
        canvas.drawCircle(w, h, bigCircleRadius, bigCirclePaint)
        canvas.drawCircle(w, h, smallCircleRadius, smallCirclePaint)

        icon?.let {
            // The icon is centered using its bounds rather than its intrinsic size, so its
            // placement depends on the bounds its drawable was given.
            val w = w - it.bounds.width() / 2
            val h = h - it.bounds.height() / 2

            canvas.withTranslation(w, h) {
                it.draw(canvas)
            }
        }
    }
}
