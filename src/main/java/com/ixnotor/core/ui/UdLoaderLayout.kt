/*
 * Mirrors this layout's visibility onto a child tagged "loader", so the loader is hidden and its
 * animation stopped whenever the layout is hidden.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class UdLoaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private var loaderView: UdLoaderView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        loaderView = findViewWithTag("loader")
        loaderView?.run {
            // Any non-visible state, INVISIBLE included, hides the loader as GONE.
            this.visibility = if (this@UdLoaderLayout.visibility != VISIBLE) View.GONE else VISIBLE
        }
    }

    override fun setVisibility(visibility: Int) {
        // super runs first, so the check below reads the new visibility.
        super.setVisibility(visibility)
        loaderView?.run {
            this.visibility = if (this@UdLoaderLayout.visibility != VISIBLE) View.GONE else VISIBLE
        }
    }
}
