/*
 * Fills the help center frame with a two-column grid of top-level links. Tapping a link navigates
 * to "/" plus its plink.
 */
package com.ixnotor.help.help_center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.page_browser.UdPageBrowser

internal class HelpCenterPage(
    override val viewModel: HelpCenterPageViewModel,
    override val browser: UdPageBrowser
) : BaseHelpCenterPage(viewModel, browser) {

    private val linksAdapter = LinksAdapter()

    /**
     * The listener is set once at construction. Because the same adapter is reused on every view
     * rebuild, the listener stays in place.
     */
    init {
        linksAdapter.onItemClickListener = {
            browser.navigate("/" + it.plink, false)
        }
    }

    override fun createChildContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Items are reloaded from the view model each time the child view is created.
        linksAdapter.setItems(viewModel.linkItems)
        return RecyclerView(parent.context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(parent.context, 2)
            adapter = linksAdapter
        }
    }
}
