/*
 * Holds a fixed category title and link list; refresh and dispose do nothing because nothing is
 * loaded or held.
 */
package com.ixnotor.help.help_category

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.help.model.LinkItem

internal class HelpCategoryViewModel(
    override val browser: UdPageBrowser,
    val title: String?,
    val items: List<LinkItem>
) : UdPageViewModel {

    override fun refresh() = Unit

    override fun dispose() = Unit
}
