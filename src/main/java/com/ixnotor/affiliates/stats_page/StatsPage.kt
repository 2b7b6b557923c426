/*
 * Shows the traffic click statistics as a pull-to-refresh list. The page observes its view model
 * between createView and destroyView, and each model change passes the current rows and change
 * stamp to the adapter.
 */
package com.ixnotor.affiliates.stats_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.affiliates.databinding.AffPageMainBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser

class StatsPage(
    override val viewModel: StatsPageViewModel,
    override val browser: UdPageBrowser
) : UdPage, ModelObserver<StatsPageViewModel> {
    private val adapter = AffiliatesListAdapter()

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = AffPageMainBinding.inflate(inflater, parent, false)

        binding.root.setOnRefreshListener {
            viewModel.refresh()
            // The spinner is hidden at once; the view model's update refreshes the list.
            binding.root.isRefreshing = false
        }
        binding.recyclerView.adapter = adapter

        // Registering here fires onModelChanged at once, so the adapter gets any rows already
        // loaded.
        viewModel.observer = this

        return binding.root
    }

    override fun destroyView() {
        // Clearing the observer stops later loads from pushing rows into a destroyed view.
        viewModel.observer = null
    }

    override fun onModelChanged(model: StatsPageViewModel) {
        adapter.setItems(model.listItems, model.hash)
    }
}
