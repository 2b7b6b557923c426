/*
 * Loads the seller setup rules from SettingsRepository into textHtml on creation and on refresh,
 * and marks them read on request. Each request runs as a coroutine in the supplied scope and is
 * tracked in coroutines, which dispose clears. Successful results notify the current observer, and
 * failures go to browser.handleError.
 */
package com.ixnotor.settings.tabs.seller.rules

import androidx.core.text.HtmlCompat

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.tabs.seller.ReadSellerRulesEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SellerRulesPageViewModel(
	private val scope: CoroutineScope,
	override val browser: UdPageBrowser
) : UdPageViewModel, KoinComponent {

	/**
	 * Assigning a non-null observer sends it the current state at once, so a page attached after
	 * the fetch still gets the text.
	 */
	var observer: ModelObserver<SellerRulesPageViewModel>? = null
		set(value) {
			field = value
			value?.onModelChanged(this)
		}

	private val repository by inject<SettingsRepository>()

	private val coroutines = CompositeCoroutines()

	var textHtml: CharSequence? = null
		private set

	init {
		fetchInitData()
	}

	private fun fetchInitData() {
		// This also clears any tracked readRules job, because both kinds of job share the same
		// collection.
		coroutines.clear()
		val job = scope.launch {
			repository.getSellerSetupRules().fold(
				{
					// The legacy mode separates block-level HTML elements with blank lines.
					textHtml = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
					observer?.onModelChanged(this@SellerRulesPageViewModel)
				},
				browser::handleError
			)
		}
		coroutines.add(job)
	}

	fun readRules() {
		val job = scope.launch {
			repository.readSellerSetupRules().fold(
				{
					// The event is posted before navigating up, so other screens learn of the
					// successful read.
					EventBus.getDefault().post(ReadSellerRulesEvent())
					browser.navigateUp()
				},
				browser::handleError
			)
		}
		coroutines.add(job)
	}

	override fun refresh() {
		fetchInitData()
	}

	override fun dispose() {
		coroutines.clear()
	}
}
