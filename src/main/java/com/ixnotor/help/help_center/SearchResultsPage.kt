/*
 * A help-center page that lists the results from HelpCenterPageViewModel. Tapping a result
 * navigates the browser to an "/a/" path built from the item's uid. createChildContentView
 * inflates the binding, wires the adapter and divider, and then registers the page as the model's
 * observer. destroyView drops both the binding and that registration. onModelChanged switches the
 * loader, counter and empty-result message based on isSearching and the result count, and then
 * pushes the results into the adapter.
 */
package com.ixnotor.help.help_center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.util.stringPluralize
import com.ixnotor.core.util.visibleIf
import com.ixnotor.help.databinding.HelpPageSearchResultsBinding

internal class SearchResultsPage(override val viewModel: HelpCenterPageViewModel, override val browser: UdPageBrowser) : BaseHelpCenterPage(viewModel, browser), ModelObserver<HelpCenterPageViewModel> {

    /**
     * Non-null only between createChildContentView and destroyView.
     */
    private var binding: HelpPageSearchResultsBinding? = null
    private val searchResultAdapter = SearchResultAdapter()

    override fun createChildContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = HelpPageSearchResultsBinding.inflate(inflater, parent, false).apply {
            rvSearchResults.adapter = searchResultAdapter
            rvSearchResults.addItemDecoration(MaterialDividerItemDecoration(root.context, LinearLayoutManager.VERTICAL).apply {
                // Draws dividers between rows but not after the final row.
                isLastItemDecorated = false
            })
            searchResultAdapter.onItemClickListener = { item->
                browser.navigate("/a/${item.uid}", false)
            }
        }
        // Registered only after binding is assigned, so later model callbacks find the views ready
        // to update.
        viewModel.observer = this@SearchResultsPage
        return binding!!.root
    }

    override fun destroyView() {
        super.destroyView()
        binding = null
        // Stops model changes from reaching this page once its views are gone.
        viewModel.observer = null
    }

    override fun onModelChanged(model: HelpCenterPageViewModel) {
        binding?.let { binding->
            binding.loader.visibleIf(model.isSearching)

            val numResults = model.searchResults.size
            // The counter and the empty message are mutually exclusive and both stay hidden while
            // a search runs; with 0 results and no search running, only noSearchResults shows.
            binding.searchResultsCounter.visibleIf(!model.isSearching && numResults > 0)
            binding.searchResultsCounter.text = "${numResults.stringPluralize("result")} for \"${model.searchPopup.query}\" "
            binding.noSearchResults.visibleIf(!model.isSearching && numResults == 0)
            binding.noSearchResults.text = "No results for \"${model.searchPopup.query}\""
        }
        // Kept outside the binding check, so the adapter receives the results even when no view
        // exists.
        searchResultAdapter.setItems(model.searchResults)
    }
}
