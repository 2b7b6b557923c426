/*
 * Binds the notifications settings page to its view model. The page is the model's observer only
 * while its view exists, and each model update replaces the adapter's rows.
 */
package com.ixnotor.settings.tabs.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.tabs.BasePage

internal class NotificationsPage(
    override val viewModel: NotificationsPageViewModel,
    override val browser: UdPageBrowser
) : BasePage(viewModel, browser), NotificationsPageViewModel.Observer {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(inflater, parent).also {
            // Setting the observer makes the setter call onModelChanged right away, so the adapter
            // gets any items already loaded.
            viewModel.observer = this
        }
    }

    override fun destroyView() {
        super.destroyView()
        // Cleared after teardown so later load results don't reach a destroyed adapter.
        viewModel.observer = null
    }

    override fun onModelChanged(model: NotificationsPageViewModel) {
        adapter.setItems(model.items)
    }
}
