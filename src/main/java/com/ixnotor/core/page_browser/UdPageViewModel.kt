/*
 * Page state that the browser disposes on removal and refreshes on request.
 */
package com.ixnotor.core.page_browser

interface UdPageViewModel {
    fun dispose()
    val browser: UdPageBrowser
    fun refresh()
}
