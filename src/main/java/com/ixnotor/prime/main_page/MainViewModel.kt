/*
 * Loads the main page data from PrimeRepository into items on the given scope and reports each
 * state change to one observer. A load starts at construction, and refresh starts another only
 * when none is running. On the welcome page, secret page data is fetched first; when it is
 * present, a welcome item replaces the header. Failures go to browser.handleError and leave the
 * previous items in place.
 */
package com.ixnotor.prime.main_page

import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.prime.main_page.data.MainBoxItem
import com.ixnotor.prime.main_page.data.MainHeaderItem
import com.ixnotor.prime.main_page.data.MainListItem
import com.ixnotor.prime.main_page.data.MainWelcomeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    private val scope: CoroutineScope,
    private val repository: PrimeRepository,
    override val browser: UdPageBrowser,
    val isWelcomePage: Boolean,
) : UdPageViewModel {

    interface Observer : ModelObserver<MainViewModel>

    var observer: Observer? = null
        set(value) {
            field = value
            // A newly assigned observer gets the current state at once, without waiting for the
            // next change.
            value?.onModelChanged(this)
        }

    var hash: Long = 0
        private set

    val items = mutableListOf<MainListItem>()

    var loadingState = LoadingState.NONE
        private set

    private var job: Job? = null

    init {
        fetchData(false)
    }

    private fun fetchData(isRefreshing: Boolean) {
        // A refresh requested while a load is running is dropped, not queued.
        if (loadingState != LoadingState.NONE) return
        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
        dispose()
        // Observers see LOADING or REFRESHING before the request starts.
        notifyChanged()
        job = scope.launch {
            // A failed secret request counts as no secret data, so the page falls back to the
            // header layout.
            val secretData = if (isWelcomePage) repository.getSecretPageData().getOrNull() else null
            repository.getPageData()
                .onSuccess { data ->
                    items.clear()
                    if (secretData != null) {
                        items.add(MainWelcomeItem(secretData))
                    }
                    data.defaultPrice?.let {
                        // A header is added only when defaultPrice is non-null and there is no
                        // welcome item.
                        if (secretData == null) {
                            items.add(MainHeaderItem(it))
                        }
                    }
                    data.items?.map {
                        MainBoxItem(it, secretData == null)
                    }?.let {
                        items.addAll(it)
                    }
                }
                .onFailure {
                    this@MainViewModel.browser.handleError(it)
                }
            loadingState = LoadingState.NONE
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        // Keeps hash strictly increasing: with the clock at 1000 and hash already 1000, the new
        // value is 1001, so the adapter's equality check never skips a real change.
        hash = maxOf(System.currentTimeMillis(), hash + 1)
        observer?.onModelChanged(this)
    }

    override fun refresh() {
        fetchData(true)
    }

    override fun dispose() {
        job?.cancel()
    }
}
