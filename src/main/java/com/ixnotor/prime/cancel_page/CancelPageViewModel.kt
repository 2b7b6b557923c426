/*
 * Loads the repository's thank-you page data and exposes whether renewal has ended and a formatted
 * end date to a single observer. `init` runs a load only when idle, notifies when it starts and
 * again when it finishes, and routes errors to the browser. `cancelPrime` calls the repository and
 * then reloads.
 */
package com.ixnotor.prime.cancel_page

import androidx.annotation.MainThread
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.prime.PrimeRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CancelPageViewModel(private val scope: CoroutineScope,
                          override val browser: UdPageBrowser) : UdPageViewModel, KoinComponent {
  private val repository: PrimeRepository by inject()

  /**
   * Stays null until the first successful load; it is true when the returned `dateRenewal` is
   * null.
   */
  var alreadyCancelled: Boolean? = null
    private set

  var dateUntil: String? = null
    private set

  var observer: ModelObserver<CancelPageViewModel>? = null
    /**
     * Setting an observer pushes the current state at once, so a view that attaches after loading
     * still renders.
     */
    @MainThread set(value) {
      field = value
      value?.onModelChanged(this)
    }

  var loadingState = LoadingState.NONE
    private set

  private val composites = CompositeCoroutines()

  /**
   * Loading starts on construction, so `scope` must already be usable here.
   */
  init {
    init(false)
  }


  @MainThread
  fun init(isRefreshing: Boolean) {
    // A call made while `LOADING` or `REFRESHING` is dropped, including calls from `refresh`.
    if (loadingState != LoadingState.NONE) {
      return
    }

    loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
    composites.clear()

    notifyChanged()

    composites.add(scope.launch {
      repository.getThankYouPageData().onSuccess {
        alreadyCancelled = it.dateRenewal == null
        // Formats the date as day, full month name and year in US English.
        dateUntil = it.dateUntil?.toString("d MMMM yyyy", Locale.US)
      }.onFailure {
        handleError(it)
      }

      // This reset runs after success and after failure, so a later `init` can run again.
      loadingState = LoadingState.NONE
      notifyChanged()
    })

  }

  @MainThread
  fun cancelPrime() {
    composites.add(scope.launch {
      repository.cancelPrime()
      // This reload is skipped if another load is still running, because `init` returns early
      // unless `loadingState` is `NONE`.
      init(false)
    })
  }

  override fun refresh() {
    init(true)
  }

  override fun dispose() {
    composites.clear()
  }

  private fun notifyChanged() {
    observer?.onModelChanged(this)
  }

  private fun handleError(it: Throwable) {
    // Code 410 sends the user to the root path; every other error goes to the browser's handler.
    if (ApiErrorHandler(it).code == 410) {
      browser.navigate("/", true)
    } else {
      browser.handleError(it)
    }
  }


}
