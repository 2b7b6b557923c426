/*
 * Inflates the cell-state layout and returns its root as the page's content view, passing the view
 * model and browser straight to CellPage.
 */
package com.ixnotor.solos.cell.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.solos.cell.CellPage
import com.ixnotor.solos.cell.CellPageViewModel
import com.ixnotor.solos.databinding.SolosPageCellStateBinding

class CellStatePage(
    override val viewModel: CellPageViewModel,
    override val browser: UdPageBrowser
) : CellPage(viewModel, browser) {

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passing false for attachToParent returns the root unattached, leaving the caller to add
        // it to parent.
        val binding = SolosPageCellStateBinding.inflate(inflater, parent, false)

        return binding.root
    }

}
