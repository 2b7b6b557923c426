/*
 * Loads the thank-you page data and exposes it as a flat list of one header followed by one entry
 * per item, along with the current loading state. A fetch starts from the constructor and from
 * refresh and runs in the given coroutine scope. Each state change is reported to the single
 * observer, which also receives the current state as soon as it is assigned. While loadingState is
 * not NONE, new fetch requests are ignored.
 */
package com.ixnotor.prime.thank_you_page

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.prime.thank_you_page.data.ThankYouPageHeader
import com.ixnotor.prime.thank_you_page.data.ThankYouPageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThankYouPageViewModel(
    private val scope: CoroutineScope,
    private val repository: PrimeRepository,
    private val preferences: AppPreferences,
    override val browser: UdPageBrowser,
) : UdPageViewModel {

    var items: List<Any> = listOf()
        private set

    var loadingState: LoadingState = LoadingState.NONE
        private set

    /**
     * Set to the current time on every change notification.
     */
    var hash: Long = 0
        private set

    var observer: ModelObserver<ThankYouPageViewModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    private var job: Job? = null

    init {
        fetchData(false)
    }

    override fun refresh() {
        fetchData(true)
    }

    private fun fetchData(isRefreshing: Boolean) {
        // A request that arrives during a running fetch is dropped, not queued, so a refresh while
        // loading does nothing.
        if (loadingState != LoadingState.NONE) return
        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
        dispose()
        notifyChanged()
        job = scope.launch {
            repository.getThankYouPageData().onSuccess { data ->
                val newItems = mutableListOf<Any>()
                newItems.add(data.run { ThankYouPageHeader(dateFrom, dateUntil, dateRenewal) })
                data.items?.let { items ->
                    val accountUid = preferences.getAppInitData()?.user?.uidProfile
                    newItems.addAll(items.map { ThankYouPageItem(it, data.savedAmount, accountUid) })
                }
                items = newItems
            }.onFailure { error ->
                val code = ApiErrorHandler(error).code
                // A 410 response sends the browser to the root path instead of showing an error.
                if (code == 410) {
                    browser.navigate("/", true)
                } else {
                    browser.handleError(error)
                }
            }
            // Reached after both success and failure, so the state returns to NONE and the next
            // fetch is allowed.
            loadingState = LoadingState.NONE
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        hash = System.currentTimeMillis()
        observer?.onModelChanged(this)
    }

    override fun dispose() {
        job?.cancel()
    }
}
