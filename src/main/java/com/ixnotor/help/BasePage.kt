/*
 * Wraps each help page's own content in a shared layout. createView inflates the base binding,
 * wires a contents button to the hosting navigator, and adds the subclass's createContentView
 * result into the scroll view. A scroll-to-top button is shown only while the view is scrolled
 * away from the top.
 */
package com.ixnotor.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.help.databinding.HelpPageBaseBinding

abstract class BasePage(
    override val viewModel: UdPageViewModel,
    override val browser: UdPageBrowser
) : UdPage {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = HelpPageBaseBinding.inflate(inflater, parent, false)
        // The safe cast makes the tap do nothing when the view's context is not a HelpNavigator.
        binding.tableOfContents.setOnClickListener {
            (it.context as? HelpNavigator)?.openContentsMenu()
        }
        binding.content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.btnScrollToTop.visibility = if (scrollY != 0) View.VISIBLE else View.GONE
        })
        binding.btnScrollToTop.setOnClickListener {
            binding.content.fullScroll(View.FOCUS_UP)
        }
        // A NestedScrollView holds a single direct child, so the subclass view must be one root
        // view.
        binding.content.addView(createContentView(inflater, binding.content))
        return binding.root
    }

    abstract fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View

    override fun destroyView() {
    }
}
