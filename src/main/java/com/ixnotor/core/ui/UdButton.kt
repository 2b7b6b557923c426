/*
 * Draws a text button with a translucent progress fill and a centered animated loader. Setting
 * isLoading hides the text by making it transparent and calls launchProgress, which, like
 * setVisibility and the animation-end callback, starts the loader only while the view is visible
 * and loading. onSizeChanged sizes the loader before onDraw centers it.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withTranslation
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension

class UdButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {


    private val progressPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        alpha = 38
    }

    var progress = 0
        set(value) {
            // Values outside 0..100 are ignored, so setting 120 keeps the old value and skips the
            // redraw.
            if (field != value && (value in 0..100)) {
                field = value
                invalidate()
            }
        }

    var isLoading = false
        /**
         * Kotlin would name this setter setLoading for an is-prefixed property, clashing with the
         * method below, so it is renamed for the JVM.
         */
        @JvmName("setIsLoading") set(value) {
          if (field != value) {
              field = value
              launchProgress()
              setTextColor(if (value) Color.TRANSPARENT else srcTextColor)
          }
        }

    fun setLoading(loading: Boolean) { isLoading = loading }

    private val progressIcon: AnimatedVectorDrawableCompat? =
            AnimatedVectorDrawableCompat.create(context, R.drawable.avd_uloader_anim)

    /**
     * Read once at construction, so a text color set later is not the one restored when loading
     * ends.
     */
    private val srcTextColor: Int = currentTextColor

    init {
        if (isInEditMode) {
            Dimension.init(resources)
        }

        // Restart the animation when it ends so the loader keeps spinning while loading
        progressIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                post { launchProgress() }
            }
        })
        progressIcon?.setTint(Color.WHITE)
        progressIcon?.callback = this

        launchProgress()
    }

    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        alpha = if (enable) 1f else 0.6f
    }

    private fun launchProgress() {
        if (visibility == VISIBLE && isLoading) {
            progressIcon?.start()
        } else {
            progressIcon?.stop()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        progressIcon?.let {
            val originalWidth = it.intrinsicWidth
            val originalHeight = it.intrinsicHeight
            val width = Dimension.dpToPx(24)
            // Keeps the aspect ratio with integer math: a 48 by 32 intrinsic drawable gets a
            // height two thirds of the 24dp width.
            val height = width * originalHeight / originalWidth
            it.setBounds(0, 0, width, height)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        super.verifyDrawable(who)
        // View only redraws for drawables it verifies, and the loader is not one of the view's
        // own, so returning true lets its animation frames invalidate the button.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(
            0f,
            0f,
            (width * progress) / 100f,
            height.toFloat(),
            progressPaint
        )

        progressIcon?.let {
            if (isLoading) {
                val x = width / 2f
                val y = height / 2f
                val drawableX = x - (it.bounds.width() / 2)
                val drawableY = y - (it.bounds.height() / 2)

                canvas.withTranslation(drawableX, drawableY) {
                    it.draw(this)
                }
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        launchProgress()
    }
}
