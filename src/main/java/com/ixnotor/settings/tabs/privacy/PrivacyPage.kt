/*
 * Shows the privacy settings list and keeps it in step with its view model. While a view exists,
 * the page is the model's observer and refills the adapter from the model's items on each change.
 */
package com.ixnotor.settings.tabs.privacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.tabs.BasePage

class PrivacyPage(
    override val viewModel: PrivacyPageViewModel,
    override val browser: UdPageBrowser,
) : BasePage(viewModel, browser), PrivacyPageViewModel.Observer {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.createView(inflater, parent)

        // The observer setter calls onModelChanged at once, so the list fills from whatever items
        // are already loaded.
        viewModel.observer = this

        return view
    }

    override fun destroyView() {
        super.destroyView()

        // Detaching stops later fetch results from touching the destroyed view.
        viewModel.observer = null
    }

    override fun onModelChanged(model: PrivacyPageViewModel) {
        adapter.setItems(model.items)
    }

}
