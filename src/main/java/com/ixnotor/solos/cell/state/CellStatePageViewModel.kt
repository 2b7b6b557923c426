/*
 * Provides the cell-state page's view model, whose refresh and dispose both have empty bodies, so
 * it keeps no data or resources of its own.
 */
package com.ixnotor.solos.cell.state

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.solos.cell.CellPageViewModel
import kotlinx.coroutines.CoroutineScope

class CellStatePageViewModel(
    override val browser: UdPageBrowser,
    scope: CoroutineScope,
    trackUid: String?
) : CellPageViewModel(browser, scope, trackUid) {

    override fun refresh() {
    }

    override fun dispose() {
    }
}
