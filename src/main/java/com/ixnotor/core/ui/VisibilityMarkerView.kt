/*
 * Reports two visibility signals through optional callbacks: window visibility changes, and on
 * each scroll in its view tree, whether isViewOnScreen finds the view on screen. The scroll
 * listener is registered on attach and removed on detach, so location callbacks only arrive while
 * attached.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.ixnotor.core.util.isViewOnScreen

class VisibilityMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The generated setter is renamed so it does not clash on the JVM with the explicit
     * setOnWindowVisibilityChangedListener below.
     */
    @set:JvmName("assignOnWindowVisibilityChangedListener")
    var onWindowVisibilityChangedListener: ((Boolean) -> Unit)? = null

    fun setOnWindowVisibilityChangedListener(listener: ((Boolean) -> Unit)?) { onWindowVisibilityChangedListener = listener }
    var onLocationVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Fires on any scroll change anywhere in the tree, so the callback can receive the same value
     * many times in a row.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onLocationVisibilityChangedListener?.invoke(isViewOnScreen(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE and GONE both report false.
        onWindowVisibilityChangedListener?.invoke(visibility == View.VISIBLE)
    }
}
