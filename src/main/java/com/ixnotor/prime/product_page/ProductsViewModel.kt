/*
 * Owns the PrimeForm for the products page and loads it with the secret at construction and on
 * each refresh. Form errors are routed to onError, which picks between navigation and the
 * browser's error handling.
 */
package com.ixnotor.prime.product_page

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.payment.prime.PrimeForm
import kotlinx.coroutines.CoroutineScope

class ProductsViewModel(
    scope: CoroutineScope,
    repository: PrimeRepository,
    paymentsRepository: PaymentsRepository,
    private val secret: String?,
    override val browser: UdPageBrowser
) : UdPageViewModel {
    val form = PrimeForm(scope, repository, paymentsRepository, ::onError)

    init {
        form.init(secret)
    }

    private fun onError(err: Throwable) {
        // A 410 code sends the browser to "/" instead of reporting; every other error goes to
        // handleError.
        if (ApiErrorHandler(err).code == 410) {
            browser.navigate("/", true)
        } else {
            browser.handleError(err)
        }
    }

    override fun refresh() {
        form.init(secret)
    }

    /**
     * Disposes the form, which shares the injected scope.
     */
    override fun dispose() {
        form.dispose()
    }
}
