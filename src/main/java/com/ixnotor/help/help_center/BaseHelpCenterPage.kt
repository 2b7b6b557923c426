/*
 * Builds the shared help center frame: a contact-support button, a response-time line, a search
 * layout, and a content slot that subclasses fill through createChildContentView. The binding
 * exists only from createContentView to destroyView. For the same span, the search layout observes
 * the view model's search popup.
 */
package com.ixnotor.help.help_center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.help.BasePage
import com.ixnotor.help.HelpNavigator
import com.ixnotor.help.databinding.HelpPageBaseCenterBinding

internal abstract class BaseHelpCenterPage(
    override val viewModel: HelpCenterPageViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser) {

    private var binding: HelpPageBaseCenterBinding? = null

    /**
     * This is null when no view exists or when the view's context is not a HelpNavigator. In that
     * case the support button does nothing.
     */
    protected val navigator: HelpNavigator?
        get() = binding?.root?.context as? HelpNavigator

    fun showSearchPopup() {
        binding?.searchLayout?.showSearchPopup()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = HelpPageBaseCenterBinding.inflate(inflater, parent, false)

        binding.btnContactSupport.setOnClickListener {
            navigator?.showSupportChat()
        }

        binding.responseTime.text = "Response time: up to ${viewModel.responseTimeFormatted}"
        binding.content.addView(createChildContentView(inflater, binding.content))

        viewModel.searchPopup.addObserver(binding.searchLayout)

        this.binding = binding
        return binding.root
    }

    abstract fun createChildContentView(inflater: LayoutInflater, parent: ViewGroup): View

    override fun destroyView() {
        super.destroyView()

        // The observer must be removed before the binding is cleared, because the binding holds
        // the only reference to the search layout.
        binding?.searchLayout?.let {
            viewModel.searchPopup.removeObserver(it)
        }
        binding = null
    }
}
