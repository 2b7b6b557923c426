/*
 * Holds the display state of a payment-method sheet and drives checkout preparation.
 * showPaymentMethods stores the order hash, loads the active checkout providers, sets which
 * buttons appear and shows the sheet. payWithCard and payWithPaypal need that hash first; each
 * disables the buttons, shows progress on its own button and launches a coroutine tracked by
 * compositeCoroutines. handlePaymentResult then either hands the checkout to proceedToPayment or
 * reports a message or error, and clears the progress state. The UI reads the privately set fields
 * after each updateUi callback.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.model.CheckoutProviders
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentModel(
    private val scope: CoroutineScope,
    private val paymentsRepository: PaymentsRepository,
    private val compositeCoroutines: CompositeCoroutines,
    private val updateUi: () -> Unit,
    private val proceedToPayment: ((orderHash: String?, checkout: PaymentCheckout) -> Unit),
    private val delegate: ProfileModelDelegate?
) {

    /**
     * Stays null until showPaymentMethods runs; while null, both pay methods return without
     * changing any state.
     */
    private var paymentHash: String? = null

    var isVisible: Boolean = false
        private set

    var buttonsEnabled: Boolean = true
        private set

    var paypalProgress: Boolean = false
        private set

    var cardProgress: Boolean = false
        private set

    var cardButtonVisible: Boolean = false
        private set

    var paypalButtonVisible: Boolean = false
        private set

    var accountLimited: Boolean = false
        private set

    var restrictionText: String? = null
        private set

    suspend fun showPaymentMethods(hash: String) {
        paymentHash = hash
        paymentsRepository
            .getActiveCheckoutProviders("solo")
            .onSuccess {
                setActiveProviders(it)
                updateUi.invoke()
            }
            .onFailure { delegate?.errorHandler(it) }
    }

    /**
     * Resets progress and re-enables the buttons, so a reopened sheet never keeps state from an
     * earlier attempt.
     */
    private fun setActiveProviders(data: CheckoutProviders) {
        cardButtonVisible = data.stripeProviderEnabled
        paypalButtonVisible = data.paypalProviderEnabled
        paypalProgress = false
        cardProgress = false
        buttonsEnabled = true
        // True only when both providers are off; for example, stripe false and paypal false gives
        // true.
        accountLimited = !cardButtonVisible && !paypalButtonVisible
        // Uses a fixed message when the provider data carries no restriction text.
        restrictionText = data.restriction?.text ?: "Payment processor error. Please contact support"
        isVisible = true
    }

    fun payWithCard() {
        val paymentHash = this.paymentHash ?: return
        buttonsEnabled = false
        cardProgress = true
        updateUi.invoke()
        // The launched job is added to compositeCoroutines so it is tracked with the model's other
        // coroutines.
        scope.launch {
            paymentsRepository.prepareStripeCheckout(paymentHash)
                .also { handlePaymentResult(it) }
        }.also { compositeCoroutines.add(it) }
    }

    fun payWithPaypal() {
        val paymentHash = this.paymentHash ?: return
        buttonsEnabled = false
        paypalProgress = true
        updateUi.invoke()
        scope.launch {
            paymentsRepository.preparePaypalCheckout(paymentHash)
                .also { handlePaymentResult(it) }
        }.also { compositeCoroutines.add(it) }
    }

    private suspend fun handlePaymentResult(result: Result<PaymentCheckout>) {
        fun hideProgress() {
            buttonsEnabled = true
            paypalProgress = false
            cardProgress = false
        }
        if (result.isSuccess) {
            val paymentCheckout = result.getOrThrow()
            // A null or empty tokenUrl is treated as unusable, so the user sees a message instead
            // of a payment screen.
            if (paymentCheckout.tokenUrl.isNullOrEmpty()) {
                delegate?.showMessage("Try again later")
            } else {
                // Passes the paymentHash field as it reads now, not a value captured when the
                // payment started.
                proceedToPayment.invoke(paymentHash, paymentCheckout)
            }
            // Progress stays visible for 500 ms after the hand-off before the sheet closes.
            delay(500L)
            hideProgress()
            isVisible = false
            updateUi.invoke()
        } else {
            // On failure the sheet stays open with the buttons enabled again, so the user can
            // retry.
            hideProgress()
            updateUi.invoke()
            result.exceptionOrNull()?.let { delegate?.errorHandler(it) }
        }
    }

    fun hide() {
        // Ignores hide while a checkout is being prepared; this method does not call updateUi
        // itself.
        if (paypalProgress || cardProgress) {
            return
        }
        isVisible = false
    }
}
