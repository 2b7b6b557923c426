/*
 * Builds the pages shown by UdPageBrowser, each paired with a new view model. Every view model
 * gets the same coroutine scope and browser passed to the constructor, so their work runs in that
 * scope and their navigation goes through that browser. Repositories and preferences come from
 * Koin, and each page takes only the ones its view model needs.
 */
package com.ixnotor.prime

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.prime.cancel_page.CancelPage
import com.ixnotor.prime.cancel_page.CancelPageViewModel
import com.ixnotor.prime.main_page.MainPage
import com.ixnotor.prime.main_page.MainViewModel
import com.ixnotor.prime.product_page.ProductsPage
import com.ixnotor.prime.product_page.ProductsViewModel
import com.ixnotor.prime.thank_you_page.ThankYouPage
import com.ixnotor.prime.thank_you_page.ThankYouPageViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrimePageFactory(
    private val viewModelScope: CoroutineScope,
    private val browser: UdPageBrowser,
) : KoinComponent {

    /**
     * inject() is lazy, so each dependency is resolved from Koin on first access, not when the
     * factory is created.
     */
    private val repository: PrimeRepository by inject()
    private val preferences: AppPreferences by inject()
    private val paymentsRepository: PaymentsRepository by inject()

    fun getMainPage(): MainPage {
        return MainPage(MainViewModel(viewModelScope, repository, browser, false), browser)
    }

    /**
     * Identical to getMainPage except that the last MainViewModel argument is true instead of
     * false.
     */
    fun getWelcomePage(): MainPage {
        return MainPage(MainViewModel(viewModelScope, repository, browser, true), browser)
    }

    /**
     * The secret is passed to ProductsViewModel unchanged and may be null.
     */
    fun getProductsPage(secret: String?): ProductsPage {
        return ProductsPage(
            ProductsViewModel(
                viewModelScope,
                repository,
                paymentsRepository,
                secret,
                browser
            ),
            browser
        )
    }

    fun getThankYouPage(): ThankYouPage {
        return ThankYouPage(ThankYouPageViewModel(viewModelScope, repository, preferences, browser), browser)
    }

    /**
     * Takes no repository: its view model is built from only the scope and the browser.
     */
    fun getCancelPage(): CancelPage {
        return CancelPage(CancelPageViewModel(viewModelScope, browser), browser)
    }
}
