/*
 * Connects a TabsViewModel to the tab layout. It draws the model's tabs and selection and sends
 * user tab picks back to selectTab. While attached, it is the model's observer, so scrollToTab
 * requests reach the layout.
 */
package com.ixnotor.search.tabs

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.databinding.SearchItemTabsBinding

class TabsViewHolder(
    parent: ViewGroup
): SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_tabs)), TabsViewModel.Observer {

    private val binding = SearchItemTabsBinding.bind(itemView)

    private lateinit var viewModel: TabsViewModel

    init {
        // Only selections the user makes reach the view model; selections made by code are
        // ignored.
        binding.tabLayout.setOnTabSelectedListener { tabId, fromUser ->
            if (fromUser)
                viewModel.selectTab(tabId)
        }
    }

    override fun bind(item: Any) {
        viewModel = item as TabsViewModel

        binding.tabLayout.setTabs(
            viewModel.tabs,
            viewModel.selectedTabId,
        )

        if (viewModel.animateSelection) {
            // Cleared before highlighting, so a later rebind does not replay the animation.
            viewModel.animateSelection = false
            binding.tabLayout.highlightSelectedTab()
        }
    }

    override fun onAttach() {
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    override fun scrollToTab(id: Int) {
        binding.tabLayout.scrollToTab(id)
    }
}
