/*
 * Shows the verification tab as a list: the base page builds the root view, the inherited adapter
 * is attached to its RecyclerView, and the page registers as the view model's observer so that
 * each model change replaces the adapter's items.
 */
package com.ixnotor.settings.tabs.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.R
import com.ixnotor.settings.tabs.BasePage

class VerificationPage(
    override val viewModel: VerificationPageViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser),
    VerificationPageViewModel.Observer {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        super.createView(inflater, parent).also { root ->
            val recycler = root.findViewById<RecyclerView>(R.id.recyclerView)
            recycler.adapter = adapter
            viewModel.observer = this
        }

    override fun destroyView() {
        super.destroyView()
        // Clearing the observer stops later model changes from reaching an adapter whose view has
        // been torn down.
        viewModel.observer = null
    }

    override fun onModelChanged(model: VerificationPageViewModel) {
        adapter.setItems(model.items)
    }
}
