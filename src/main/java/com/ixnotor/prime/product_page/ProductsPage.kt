/*
 * Hosts the prime purchase form as a browser page. createView inflates the layout, attaches the
 * view model's form to the form view and wires pull-to-refresh to the browser.
 */
package com.ixnotor.prime.product_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.prime.databinding.PrimePageProductsBinding

class ProductsPage(
    override val viewModel: ProductsViewModel,
    override val browser: UdPageBrowser
) : UdPage {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = PrimePageProductsBinding.inflate(inflater, parent, false)
        binding.swipeRefresh.setOnRefreshListener {
            browser.refresh()
            // The spinner is cleared at once rather than when the reload completes.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.primeForm.root.form = viewModel.form
        return binding.root
    }

    override fun destroyView() {
        // NOP
    }
}
