/*
 * Holds the state of a subscription product picker and answers the payment component's delegate
 * calls. init loads products for an optional secret, fills items, selects the first product and
 * seeds the payment component's amount. Picking another index updates the total. The observer is
 * told of each change, and paymentRequest sends the chosen amounts and product frequency and
 * returns a payment hash or null.
 */
package com.ixnotor.payment.prime

import android.view.Gravity

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prime.PrimeProducts
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.payment.component.PaymentComponent
import com.ixnotor.payment.component.PaymentComponentDelegate

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrimeForm(
    private val scope: CoroutineScope,
    private val repository: PrimeRepository,
    paymentsRepository: PaymentsRepository,
    private val errorHandler: (Throwable) -> Unit,
) : PaymentComponentDelegate {

    /**
     * Set to the load time in milliseconds on each successful load, so it acts as a change stamp
     * read by the view's adapter rather than an object hash.
     */
    var hashCode: Long = 0
        private set

    var isDiscount: Boolean = false
        private set

    /**
     * Assigning an observer pushes the current state to it at once, so a view attached after a
     * load still renders it.
     */
    var observer: ModelObserver<PrimeForm>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    private var secret: String? = null
    val items = mutableListOf<PrimeProducts.Product>()
    private val currentProduct: PrimeProducts.Product?
        get() {
            return items.getOrNull(currentProductIndex)
        }
    var currentProductIndex: Int = -1
        set(value) {
            // Selection changes are dropped while a payment request is running, so the amount
            // being sent cannot change under it.
            if (paymentComponent.isRequestProgress) return
            if (field != value) {
                field = value
                items.getOrNull(value)?.amount?.let { totalAmount ->
                    paymentComponent.totalAmount = BigDecimal(totalAmount)
                }
                notifyChanged()
            }
        }

    private val composites = CompositeCoroutines()

    val paymentComponent: PaymentComponent =
        PaymentComponent(scope, paymentsRepository,  "subscription", false, this).apply {
            priceVisible = false
            paymentButtonsVertical = false
            dividerVisible = false
            infoText = "Subscription rebills automatically, you may cancel anytime in one click from Settings > General page"
            infoTextGravity = Gravity.CENTER
        }

    fun init(secret: String?) {
        this.secret = secret

        composites.clear()
        val job = scope.launch {
            repository.getProducts(secret)
                .onSuccess { products ->
                    isDiscount = products.isDiscount
                    items.clear()
                    // Both assignments go through the setter: with old index 0 and a new list, -1
                    // then 0 each notify the observer while items are still empty, so getOrNull
                    // finds nothing and the amount comes from paymentComponent.init below.
                    currentProductIndex = -1
                    products.products?.let { list ->
                        if (list.isNotEmpty()) {
                            currentProductIndex = 0
                        }
                        items.addAll(list)
                    }

                    products.products?.firstOrNull()?.apply {
                        paymentComponent.init(BigDecimal(amount))
                    }
                    // A fresh stamp lets the adapter redraw a reloaded list even when the selected
                    // index is unchanged.
                    hashCode = System.currentTimeMillis()
                    notifyChanged()
                }
                .onFailure { err -> onError(err) }
        }
        composites.add(job)
    }

    override suspend fun actionBeforePayment(): Boolean {
        return true
    }

    override suspend fun paymentRequest(): String? {
        var backurl = if (secret.isNullOrEmpty())
            "/prime/products?clearTask=true"
        else
            "/prime/products?clearTask=true&secret=$secret"

        // A missing product sends frequency -1; on success the return inside onSuccess leaves with
        // the payment hash, otherwise the error goes to errorHandler and the chain yields null.
        return repository.requestPayment(
            paymentComponent.topupAmount,
            paymentComponent.totalAmount,
            currentProduct?.frequency ?: -1,
            repeatUrl = backurl,
            completeUrl = "/prime?clearTask=true",
            secret = secret
        ).onSuccess { response ->
            return response.payment.hash
        }.onFailure { err ->
            onError(err)
        }.let {
            null
        }
    }

    override fun onError(err: Throwable) {
        errorHandler.invoke(err)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    fun dispose() {
        composites.clear()
        paymentComponent.dispose()
    }
}
