/*
 * Seller settings page that builds its view through BasePage and renders the model's items with
 * BasePage's adapter. It registers as the view model's observer only while its view exists, and it
 * refreshes the adapter on every model change.
 */
package com.ixnotor.settings.tabs.seller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.tabs.BasePage

import org.koin.core.component.KoinComponent

internal class SellerPage(
	override val viewModel: SellerPageViewModel,
	override val browser: UdPageBrowser
) : BasePage(viewModel, browser), KoinComponent, SellerPageViewModel.Observer {

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		val view = super.createView(inflater, parent)
		viewModel.observer = this
		return view
	}

	override fun destroyView() {
		super.destroyView()
		// The observer is cleared after the base teardown, so no later model change reaches the
		// destroyed view.
		viewModel.observer = null
	}

	override fun onModelChanged(model: SellerPageViewModel) {
		adapter.setItems(model.items)
	}
}
