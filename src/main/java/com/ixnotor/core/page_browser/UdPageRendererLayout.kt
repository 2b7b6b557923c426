/*
 * Draws the browser's stack as child views of a FrameLayout. The last child is the top page and
 * the only visible one, so the child order must match the browser's stack. Alerts go to a dialog,
 * messages to a short Snackbar, and links to the device browser.
 */
package com.ixnotor.core.page_browser

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.BrowsableUtil

class UdPageRendererLayout : FrameLayout, UdPageBrowser.PageRenderer {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun clear() {
        removeAllViews()
    }

    override fun pushPage(page: UdPage) {
        // The current top is hidden rather than removed so that popPage can reveal it again; on an
        // empty layout getChildAt returns null and nothing is hidden.
        getChildAt(childCount - 1)?.visibility = GONE
        addView(page.createView(LayoutInflater.from(context), this))
    }

    /**
     * Always removes the last child, whatever page is passed, and then shows the child beneath it.
     */
    override fun popPage(page: UdPage) {
        page.destroyView()
        removeViewAt(childCount - 1)
        getChildAt(childCount - 1)?.visibility = VISIBLE
    }

    override fun showAlert(message: String?) {
        context.showAlertDialog(message)
    }

    override fun showMessage(message: String?) {
        // Empty or null messages produce no Snackbar.
        if (message.isNullOrEmpty()) return
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun openLinkInExternalBrowser(link: String, external: Boolean) {
        if (external) {
            (context as? Activity)?.finish()
        }
        BrowsableUtil.openUrlDirectlyInBrowser(context, link)
    }
}
