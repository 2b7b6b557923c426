/*
 * Holds the checkout state behind a payment screen and reports every change to an attached
 * observer. Setup either loads an existing payment by hash, or fetches the enabled providers and
 * the user balance for a product and amount; loading by hash feeds the payment's product and
 * amount into the second path. Assigning totalAmount recomputes the balance share, the price text
 * and the offered providers. A pay action locks the providers, lets the delegate veto or supply a
 * hash, prepares a checkout through the repository and hands it to the observer. Each launched job
 * is added to one container that dispose clears.
 */
package com.ixnotor.payment.component

import android.view.Gravity
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.isZero
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.base.RestrictionApiModel
import com.ixnotor.data.payments.PaymentType
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.model.Payment
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentComponent(
    private val scope: CoroutineScope,
    private val paymentsRepository: PaymentsRepository,
    private var product: String,
    private val disableBalance: Boolean,
    private val delegate: PaymentComponentDelegate,
) {

    interface Observer : ModelObserver<PaymentComponent> {
        fun navigate(url: String?)
        fun showPaymentCheckout(hash: String, checkout: PaymentCheckout)
    }

    class PaymentProvider {
        var isLoading: Boolean
        var isEnabled: Boolean

        init {
            isLoading = false
            isEnabled = true
        }
    }

    /**
     * Assigning an observer sends it the current state right away, so it does not wait for the
     * next change.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * True while any provider has a payment in flight; false when no providers are offered.
     */
    val isRequestProgress: Boolean
        get() {
            var isRequestProgress = false
            for (provider in paymentProviders.entries) {
                isRequestProgress = isRequestProgress || provider.value.isLoading
            }
            return isRequestProgress
        }

    private var payment: Payment? = null
    val description: String?
        get() {
            return payment?.description
        }

    fun getProvider(type: PaymentType): PaymentProvider? = paymentProviders[type]
    private val compositeCoroutines = CompositeCoroutines()

    var initErrorMessage: String? = null
        private set
    var restriction: RestrictionApiModel? = null
        private set
    var infoText: String? = null

    private var balanceProviderEnabled = false
    private var paypalProviderEnabled = false
    private var stripeProviderEnabled = false

    /**
     * Example: balance 30 and total 50 give balanceAmount 30 and topupAmount 20, so PayPal and
     * Stripe are offered. Balance 80 gives balanceAmount 50 and topupAmount 0, so only BALANCE is
     * offered. The provider flags must be stored before this setter runs, as init does.
     */
    var totalAmount: BigDecimal = BigDecimal.ZERO
        set(value) {

            field = value
            // The balance share is capped at the total. A negative balance passes through, which
            // adds to the amount to pay.
            balanceAmount =
                if (disableBalance) BigDecimal.ZERO else if (srcBalance > value) value else srcBalance

            priceDetail = if (balanceAmount > BigDecimal.ZERO) {
                "\$${value}\u00A0order -\u00A0\$${balanceAmount}\u00A0balance"
            } else if (balanceAmount < BigDecimal.ZERO) {
                "\$${value}\u00A0order +\u00A0\$${balanceAmount.abs()}\u00A0balance"
            } else ""

            // The providers are rebuilt from scratch, which also resets their loading and enabled
            // flags.
            paymentProviders.clear()
            // Balance is offered alone, and only when it covers the whole total.
            if (balanceProviderEnabled && topupAmount.isZero()) {
                paymentProviders[PaymentType.BALANCE] = PaymentProvider()
            } else {
                if (paypalProviderEnabled) paymentProviders[PaymentType.PAYPAL] = PaymentProvider()
                if (stripeProviderEnabled) paymentProviders[PaymentType.STRIPE] = PaymentProvider()
            }

            notifyChanged()
        }

    val topupAmount: BigDecimal
        get() {
            return totalAmount.subtract(balanceAmount)
        }
    var priceDetail: String = ""
        private set

    var isInitLoading: Boolean = true
        private set

    var priceVisible = true
    var paymentButtonsVertical = true
    var infoTextGravity = Gravity.START
    var dividerVisible = true

    private val paymentProviders = mutableMapOf<PaymentType, PaymentProvider>()
    private var srcBalance = BigDecimal.ZERO
    private var balanceAmount = BigDecimal.ZERO


    fun init(hash: String) {
        isInitLoading = true
        notifyChanged()

        // A payment that already has a status is not paid again; the observer is sent to its
        // repeat URL instead.
        val job = scope.launch {
            paymentsRepository.getPayment(hash)
                .onSuccess {
                    if (it.status != null) {
                        observer?.navigate(it.repeatUrl)
                    } else {
                        setPayment(it)
                    }
                }
                .onFailure { setInitErrorMessage(it) }
        }

        compositeCoroutines.add(job)
    }

    fun init(totalAmount: BigDecimal) {
        isInitLoading = true
        notifyChanged()

        val job = scope.launch {
            paymentsRepository.getActiveCheckoutProviders(product)
                .onSuccess {
                    restriction = it.restriction?.copy()
                    balanceProviderEnabled = it.balanceProviderEnabled
                    paypalProviderEnabled = it.paypalProviderEnabled
                    stripeProviderEnabled = it.stripeProviderEnabled
                    srcBalance = it.balance ?: BigDecimal.ZERO
                    // Cleared before the total is assigned, so the notification from the setter
                    // already shows loading as finished.
                    isInitLoading = false
                    // Assigning through the setter is what builds the provider map from the flags
                    // stored above.
                    this@PaymentComponent.totalAmount = totalAmount
                }
                .onFailure { setInitErrorMessage(it) }
        }

        compositeCoroutines.add(job)
    }

    // Actions ...

    fun payWithPaypal() {
        payImpl(PaymentType.PAYPAL)
    }

    fun payWithCard() {
        payImpl(PaymentType.STRIPE)
    }

    fun payWithBalance() {
        payImpl(PaymentType.BALANCE)
    }

    /**
     * Every provider is disabled so a second payment cannot start. Only the chosen one shows
     * loading, and none does if that type is not offered.
     */
    private fun payImpl(type: PaymentType) {
        for (provider in paymentProviders.entries) {
            provider.value.isEnabled = false
            provider.value.isLoading = false
        }
        paymentProviders[type]?.isLoading = true
        notifyChanged()

        val job = scope.launch {
            try {
                // The delegate can cancel the payment. A stored payment hash is used first,
                // otherwise the delegate creates one. A null hash ends the attempt without an
                // error.
                if (delegate.actionBeforePayment()) {
                    (if (!payment?.hash.isNullOrEmpty()) payment?.hash else delegate.paymentRequest())?.let { hash ->
                        paymentsRepository.prepateCheckout(type, hash)
                            .onSuccess { checkout ->
                                if (checkout.tokenUrl.isNullOrEmpty()) {
                                    // A checkout without a token URL cannot be opened, so it is
                                    // reported as an error.
                                    delegate.onError(ApiError("Try again later"))
                                } else {
                                    observer?.showPaymentCheckout(hash, checkout)
                                }
                            }
                            .onFailure { delegate.onError(it) }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the delegate or the repository are reported to the delegate
                // rather than ending the job.
                delegate.onError(e)
            }

            // Runs after success, failure or a veto, so the buttons are always unlocked. Observers
            // only hear of it after half a second.
            paymentProviders.forEach {
                it.value.isLoading = false
                it.value.isEnabled = true
            }
            delay(500)
            notifyChanged()
        }
        compositeCoroutines.add(job)
    }

    // dispose component
    fun dispose() {
        compositeCoroutines.clear()
    }

    private fun setInitErrorMessage(error: Throwable) {
        // Loading ends here so the screen can show the error text in place of the spinner.
        initErrorMessage = ApiErrorHandler(error).message
        isInitLoading = false
        notifyChanged()
    }

    private fun setPayment(payment: Payment) {
        this.payment = payment

        // The stored product is replaced, or set to empty when missing, so the following init
        // looks up providers for this payment. An amount that is missing or cannot be parsed stops
        // setup here.
        product = payment.product ?: ""

        payment.totalAmount?.toBigDecimalOrNull()?.let { amount ->
            init(amount)
        }
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

}
