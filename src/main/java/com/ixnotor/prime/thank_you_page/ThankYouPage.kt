/*
 * Shows the thank-you list in a RecyclerView with pull-to-refresh and redraws it whenever its view
 * model reports a change. createView inflates the layout, sends refresh requests to the browser
 * and registers itself as the model's observer, which pushes the current state at once.
 * destroyView unregisters and drops the binding, so the page stops receiving model changes.
 */
package com.ixnotor.prime.thank_you_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.prime.databinding.PrimePageThankYouBinding

class ThankYouPage(
    override val viewModel: ThankYouPageViewModel,
    override val browser: UdPageBrowser,
) : UdPage, ModelObserver<ThankYouPageViewModel> {

    private val adapter = ThankYouPageAdapter()
    private var binding: PrimePageThankYouBinding? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = PrimePageThankYouBinding.inflate(inflater, parent, false)
        binding.swipeRefresh.setOnRefreshListener {
            browser.refresh()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.recyclerView.adapter = adapter
        this.binding = binding
        viewModel.observer = this
        return binding.root
    }

    override fun destroyView() {
        viewModel.observer = null
        binding = null
    }

    override fun onModelChanged(model: ThankYouPageViewModel) {
        adapter.setItems(model.items)
        binding?.apply {
            // The full-screen progress view shows only for the first load, while a refresh uses
            // the swipe spinner instead.
            progress.root.isVisible = model.loadingState == LoadingState.LOADING
            swipeRefresh.isRefreshing = model.loadingState == LoadingState.REFRESHING
        }
    }
}
