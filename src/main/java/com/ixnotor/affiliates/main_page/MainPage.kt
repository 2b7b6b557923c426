/*
 * Shows the main affiliates page as a swipe-to-refresh list driven by MainPageViewModel.
 * createView inflates the binding, wires up refresh and the adapter, and registers the page as the
 * observer. destroyView unregisters it. Each model change pushes listItems and hash to the
 * adapter. Messages appear as a snackbar or an alert dialog.
 */
package com.ixnotor.affiliates.main_page

import com.google.android.material.snackbar.Snackbar
import com.ixnotor.affiliates.databinding.AffPageMainBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.showAlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MainPage(
    override val viewModel: MainPageViewModel,
    override val browser: UdPageBrowser
) : UdPage, MainPageViewModel.Observer {

    private var binding: AffPageMainBinding? = null
    private val adapter = AffiliatesListAdapter()

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = AffPageMainBinding.inflate(inflater, parent, false)
        this.binding = binding

        binding.root.setOnRefreshListener {
            viewModel.refresh()
            // The refresh indicator is hidden straight after refresh is requested, not when
            // loading finishes.
            binding.root.isRefreshing = false
        }
        binding.recyclerView.adapter = adapter
        viewModel.observer = this

        return binding.root
    }

    override fun destroyView() {
        // After this the page gets no more model updates.
        viewModel.observer = null
    }

    override fun showMessage(message: String?) {
        // Null or empty messages are ignored, and a snackbar is shown only while a binding root
        // exists.
        if (message.isNullOrEmpty()) return
        binding?.root?.let {
            Snackbar
                .make(it, message, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun showAlertMessage(message: String?) {
        showAlertDialog(binding?.root?.context, message)
    }

    override fun onModelChanged(model: MainPageViewModel) {
        adapter.setItems(model.listItems, model.hash)
    }
}
