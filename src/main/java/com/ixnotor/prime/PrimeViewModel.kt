/*
 * Builds the Prime flow as a page browser that picks pages from the link's path and from whether
 * the account's auth items report prime features. The init block first creates the browser, whose
 * refresh sends prime accounts to the thank-you page. It then builds the PrimePageFactory on top
 * of that browser and installs a page provider that turns links into factory pages. It opens the
 * saved "link" last, so the provider is already set when the first page is resolved.
 */
package com.ixnotor.prime

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.data.app.AppRepository
import com.ixnotor.prime.cancel_page.CancelPage
import com.ixnotor.prime.thank_you_page.ThankYouPage

import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PrimeViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val appRepository: AppRepository,
) : ViewModel() {
    val browser: UdPageBrowser

    private val pageFactory: PrimePageFactory

    init {
        browser = object : UdPageBrowser() {
            override fun refresh() {
                // A failed getAuthItems result becomes null and is treated as no prime features,
                // so the default refresh runs.
                viewModelScope.launch {
                    val authItems = appRepository.getAuthItems().getOrNull()
                    val primeFeatures = authItems?.primeFeatures == true
                    val currentPageLink = currentPageLink
                    // The thank-you and cancel pages are left alone so a prime account can still
                    // reach the cancel flow.
                    val isThankYouOrCancelPage = currentPageLink?.page is ThankYouPage || currentPageLink?.page is CancelPage
                    if (primeFeatures && !isThankYouOrCancelPage) {
                        navigate("/thankyou", true)
                    } else {
                        super.refresh()
                    }
                }
            }
        }
        pageFactory = PrimePageFactory(viewModelScope, browser)
        browser.setPageProvider(object : UdPageBrowser.PageProvider {
            override suspend fun provide(link: String): UdPage? {
                var url = link.toHttpUrlOrNull()
                // A bare path is resolved under the prime base URL, so "/products?secret=x" gives
                // the segments [prime, products]: folder "prime", file "products".
                if (url == null && link.startsWith("/")) {
                    url = "https://company.example/prime$link".toHttpUrlOrNull()
                }
                val folder: String = url?.pathSegments?.getOrNull(0) ?: ""
                val file: String = url?.pathSegments?.getOrNull(1) ?: ""

                // Checked before the auth lookup, so the cancel page opens whatever the prime
                // status is.
                if (file == "cancel") return pageFactory.getCancelPage()
                // prime prereq checks
                val primeFeatures = appRepository.getAuthItems().getOrNull()?.primeFeatures ?: false
                // The order matters: prime features win over every path, and unknown files yield
                // null.
                return when {
                    primeFeatures -> {
                        browser.clear()
                        pageFactory.getThankYouPage()
                    }
                    // Only an absolute link can give folder "oto", because bare paths always get
                    // folder "prime".
                    folder == "oto" -> {
                        browser.clear()
                        pageFactory.getWelcomePage()
                    }
                    file == "" -> {
                        browser.clear()
                        pageFactory.getMainPage()
                    }
                    file == "products" -> pageFactory.getProductsPage(url?.queryParameter("secret"))
                    file == "thankyou" -> pageFactory.getThankYouPage()
                    else -> null
                }
            }
        })


        val initialLink = savedStateHandle.get<String>("link") ?: "/"
        // A bare path such as "/products" fails this check, so it opens "/" instead of its own
        // page.
        if (initialLink.toHttpUrlOrNull() == null) {
            browser.navigate("/", true)
        } else {
            browser.navigate(initialLink, true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        browser.clear()
    }
}
