/*
 * Page that shows the seller setup rules as rendered HTML, with Cancel and Read buttons.
 * createView inflates and binds the layout and then subscribes to SellerRulesPageViewModel. Each
 * model change shows or hides the content block and fills in the text. destroyView unsubscribes
 * and drops the binding.
 */
package com.ixnotor.settings.tabs.seller.rules

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.settings.R
import com.ixnotor.settings.databinding.SettingsPageSellerRulesBinding

internal class SellerRulesPage(
	override val viewModel: SellerRulesPageViewModel,
	override val browser: UdPageBrowser
) : UdPage, ModelObserver<SellerRulesPageViewModel> {

	/**
	 * Non-null only between createView and destroyView.
	 */
	private var binding: SettingsPageSellerRulesBinding? = null

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		val root = inflater.inflate(R.layout.settings_page_seller_rules, parent, false)
		val binding = SettingsPageSellerRulesBinding.bind(root)
		this.binding = binding

		// Stays hidden until the model delivers non-empty text.
		binding.content.isGone = true

		// Lets links inside the rendered HTML respond to taps.
		binding.text.movementMethod = LinkMovementMethod.getInstance()
		binding.btnCancel.setOnClickListener { browser.navigateUp() }
		binding.btnRead.setOnClickListener { viewModel.readRules() }

		// This is set last because the setter calls onModelChanged immediately, and binding must
		// already be assigned.
		viewModel.observer = this

		return root
	}

	override fun destroyView() {
		viewModel.observer = null
		binding = null
	}

	override fun onModelChanged(model: SellerRulesPageViewModel) {
		binding?.apply {
			// Null or empty text, such as before the fetch completes, keeps the content hidden.
			content.isGone = model.textHtml.isNullOrEmpty()
			text.text = model.textHtml
		}
	}
}
