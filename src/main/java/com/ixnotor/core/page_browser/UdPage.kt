/*
 * Contract for one page: it builds and tears down its own view and exposes its view model and
 * owning browser.
 */
package com.ixnotor.core.page_browser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface UdPage {
    fun createView(inflater: LayoutInflater, parent: ViewGroup): View
    fun destroyView()
    val viewModel: UdPageViewModel
    val browser: UdPageBrowser
}
