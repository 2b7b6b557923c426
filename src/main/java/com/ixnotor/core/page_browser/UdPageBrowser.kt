/*
 * Keeps a history stack of link/page pairs and mirrors every change onto an optional PageRenderer.
 * navigate and replace post their work to dispatchQueue, ask the PageProvider for a page, and send
 * links it cannot resolve to the renderer's external-browser hook. navigateUp, clear and refresh
 * act on the stack directly. A page's view model is disposed when the page leaves the stack, and
 * each stack change ends by telling listeners how many pages sit below the top. A provider must be
 * set before navigate or replace run, or checkNotNull throws.
 */
package com.ixnotor.core.page_browser

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.util.DispatchQueue
import java.util.Stack
import kotlinx.coroutines.MainScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * The concept is simular to Browser
 */
open class UdPageBrowser {

    interface OnBackStackChangeListener {
        fun onBackStackChanged(count: Int)
    }

    interface PageRenderer {
        fun pushPage(page: UdPage)
        fun popPage(page: UdPage)
        fun clear()
        fun showAlert(message: String?)
        fun showMessage(message: String?)
        fun openLinkInExternalBrowser(link: String, external: Boolean)
    }

    data class PageLink(
        val link: String,
        val page: UdPage)

    interface PageProvider {
        suspend fun provide(link: String): UdPage?
    }

    /**
     * Set semantics: registering the same listener twice keeps one entry, so it is notified once.
     */
    private val onBackStackChangeListeners: MutableSet<OnBackStackChangeListener> = mutableSetOf()
    /**
     * Bottom-to-top history whose top entry is the page on screen; forEach walks it from the
     * bottom up.
     */
    private val linkStack = Stack<PageLink>()

    @set:JvmName("assignPageProvider")
    var pageProvider: PageProvider? = null

    fun setPageProvider(provider: PageProvider?) { pageProvider = provider }

    fun setPageRenderer(renderer: PageRenderer?) { pageRenderer = renderer }

    fun getBackStackEntryCount() = backStackEntryCount
    private val dispatchQueue = DispatchQueue(MainScope())

    var pageRenderer: PageRenderer? = null
        /**
         * Attaching a renderer wipes it and replays the whole stack bottom to top, so a renderer
         * set after navigation shows the same pages in the same order; setting null only detaches.
         */
        @JvmName("assignPageRenderer") set(value) {
            field = value
            value?.clear()
            linkStack.forEach { value?.pushPage(it.page) }
        }

    open fun navigate(link: String, clearBackStack: Boolean) {
        dispatchQueue.post {
            val pageProvider = checkNotNull(pageProvider)
            Timber.e("navigate=$link clearBackStack=$clearBackStack")
            // Navigating to the link already on top does nothing, and this check happens before
            // the provider is asked.
            if (linkStack.isNotEmpty() && linkStack.peek().link == link) return@post
            val page = pageProvider.provide(link)
            if (page == null) {
                // No page for this link: open it outside, resolving site-relative paths
                openLinkInExternalBrowser(if (link.startsWith("/")) "https://site.example" + link else link)
                return@post
            }
            // Old pages are torn down only after the provider has returned a new page, so an
            // unresolvable link leaves the history untouched.
            if (clearBackStack) {
                linkStack.forEach {
                    it.page.destroyView()
                    it.page.viewModel.dispose()
                }
                pageRenderer?.clear()
                linkStack.clear()
            }
            linkStack.push(PageLink(link, page))
            pageRenderer?.pushPage(page)
            notifyBackStackChanged()
        }
    }

    open fun replace(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // Posted to the queue; the top page is removed only once the new page has been provided.
        dispatchQueue.post {
            val newPage = checkNotNull(pageProvider).provide(url)
            if (newPage == null) {
                openLinkInExternalBrowser(if (url.startsWith("/")) "https://site.example" + url else url)
                return@post
            }
            // The old view is not destroyed here; that is left to the renderer's popPage, while
            // this line disposes the view model.
            val (_, page) = linkStack.pop()
            page.viewModel.dispose()
            pageRenderer?.popPage(page)
            linkStack.push(PageLink(url, newPage))
            pageRenderer?.pushPage(newPage)
            notifyBackStackChanged()
        }
    }

    /**
     * Rewrites one query parameter of the current link and replaces the top page with the result,
     * for example ?x=1 with value "2" becomes ?x=2, and a null or empty value removes every x.
     */
    open fun replaceQuery(name: String, value: String?) {
        val link = currentPageLink?.link ?: return
        // toHttpUrlOrNull accepts only absolute http or https URLs, so a site-relative link such
        // as /a makes the whole call a silent no-op.
        val url = link.toHttpUrlOrNull() ?: return
        val builder = url.newBuilder()
        if (value.isNullOrEmpty()) {
            builder.removeAllQueryParameters(name)
        } else {
            builder.setQueryParameter(name, value)
        }
        replace(builder.build().toString())
    }

    /**
     * One less than the stack size: 3 pages give 2, a single page gives 0, and an empty stack
     * gives -1.
     */
    val backStackEntryCount @JvmName("backStackSize") get() = linkStack.size - 1
    val currentPageLink: PageLink? get() = if (linkStack.isEmpty()) null else linkStack.peek()

    /**
     * Never pops the last page: it returns false when one page or none is left, and true after a
     * pop.
     */
    open fun navigateUp(): Boolean {
        if (backStackEntryCount <= 0) return false
        val page = linkStack.pop().page
        page.viewModel.dispose()
        pageRenderer?.popPage(page)
        notifyBackStackChanged()
        return true
    }

    open fun refresh() {
        if (linkStack.isEmpty()) return
        linkStack.peek().page.viewModel.refresh()
    }

    open fun clear() {
        linkStack.forEach {
            it.page.destroyView()
            it.page.viewModel.dispose()
        }
        linkStack.clear()
        pageRenderer?.clear()
        notifyBackStackChanged()
    }

    /**
     * Validation errors go to the renderer's showAlert; every other error goes to showMessage.
     */
    open fun handleError(err: Throwable) {
        val errHandler = ApiErrorHandler(err)
        if (errHandler.isValidationError) {
            pageRenderer?.showAlert(errHandler.message)
        } else {
            pageRenderer?.showMessage(errHandler.message)
        }
    }

    fun addOnBackStackChangeListener(l: OnBackStackChangeListener) {
        onBackStackChangeListeners.add(l)
    }

    fun removeOnBackStackChangeListener(l: OnBackStackChangeListener) {
        onBackStackChangeListeners.remove(l)
    }

    /**
     * Listeners receive backStackEntryCount, the number of pages below the top, not the stack
     * size.
     */
    private fun notifyBackStackChanged() {
        onBackStackChangeListeners.forEach { it.onBackStackChanged(backStackEntryCount) }
    }

    /**
     * Always passes external = true, which in UdPageRendererLayout also finishes the hosting
     * activity.
     */
    private fun openLinkInExternalBrowser(link: String) {
        pageRenderer?.openLinkInExternalBrowser(link, true)
    }
}
