/*
 * Plays a looping loader animation only while the view and its window are visible. The animation
 * restarts from its end callback, which is registered only while attached. Every visibility change
 * starts or stops it through update.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ixnotor.core.R

class UdLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatImageView(context, attrs, defStyle) {
    private val animated = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_uloader_anim)
    private val callback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The restart is posted rather than done inside the drawable's own end callback, and
            // update rechecks visibility first.
            post {
                update()
            }
        }
    }

    init {
        setImageDrawable(animated)
    }

    /**
     * Also fires for ancestor changes, but update checks only this view's own visibility.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        update()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animated?.registerAnimationCallback(callback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animated?.unregisterAnimationCallback(callback)
    }

    private fun update() {
        if (visibility == View.VISIBLE) {
            animated?.start()
        } else {
            animated?.stop()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            update()
        } else {
            // A hidden window stops the animation even if the view itself is still visible.
            animated?.stop()
        }
    }
}
