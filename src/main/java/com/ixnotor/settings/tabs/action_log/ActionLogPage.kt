/*
 * Shows the action log as a list page. While its view exists it observes the view model, and each
 * change replaces the adapter's items with the view model's current snapshot. Attaching the
 * observer makes the view model push its items at once.
 */
package com.ixnotor.settings.tabs.action_log

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.tabs.BasePage

class ActionLogPage(
    override val viewModel: ActionLogPageViewModel,
    override val browser: UdPageBrowser
    ) : BasePage(viewModel, browser), ActionLogPageViewModel.Observer
{
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val result = super.createView(inflater, parent)
        viewModel.observer = this
        return result
    }

    override fun destroyView() {
        super.destroyView()
        viewModel.observer = null
    }

    override fun onModelChanged(model: ActionLogPageViewModel) {
        adapter.setItems(model.items)
    }
}
