/*
 * Shows one help category: a control that goes back up the browser, the category title, and a list
 * of the category's links. Title and items are read from the view model once, each time the
 * content view is built.
 */
package com.ixnotor.help.help_category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.help.BasePage
import com.ixnotor.help.R
import com.ixnotor.help.databinding.HelpPageCategoryBinding

internal class HelpCategoryPage(
    override val viewModel: HelpCategoryViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser) {

    private val adapter = PageAdapter()

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.help_page_category, parent, false)
        HelpPageCategoryBinding.bind(view).apply {
            helpCenter.setOnClickListener {
                browser.navigateUp()
            }

            category.text = viewModel.title

            recyclerView.adapter = adapter
            // A tap opens the article route "/a/" plus the item's plink, so plink "setup" becomes
            // "/a/setup", without the flag navigate takes.
            adapter.onItemClickListener = {
                browser.navigate("/a/" + it.plink, false)
            }

            adapter.setItems(viewModel.items)
        }
        return view
    }
}
