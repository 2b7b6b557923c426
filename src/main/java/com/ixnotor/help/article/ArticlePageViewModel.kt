/*
 * Holds one article's API data and its previous/next links for ArticlePage. dispose and refresh do
 * nothing.
 */
package com.ixnotor.help.article

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.help.model.HelpPageApiModel
import com.ixnotor.data.help.model.LinkItem

class ArticlePageViewModel(
    override val browser: UdPageBrowser,
    val apiModel: HelpPageApiModel,
    val prevPage: LinkItem?,
    val nextPage: LinkItem?
) : UdPageViewModel {
    override fun dispose() {}
    override fun refresh() {}
}
