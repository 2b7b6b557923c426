/*
 * Passes payment requests straight to the remote data source, without changing the arguments or
 * the results. Each checkout method takes a hash and returns a Result wrapping a PaymentCheckout.
 * prepateCheckout picks one of the three by PaymentType. Every method suspends, so it has to be
 * called from a coroutine.
 */
package com.ixnotor.data.payments

import com.ixnotor.data.payments.data_source.PaymentsRemoteDataSource
import com.ixnotor.data.payments.data_source.model.CheckoutProviders
import com.ixnotor.data.payments.data_source.model.Payment
import com.ixnotor.data.payments.data_source.model.PaymentCheckout

class PaymentsRepository(
    private val dataSource: PaymentsRemoteDataSource,
) {

    suspend fun prepareStripeCheckout(hash: String): Result<PaymentCheckout> {
        return dataSource.prepareStripeCheckout(hash)
    }

    suspend fun preparePaypalCheckout(hash: String): Result<PaymentCheckout> {
        return dataSource.preparePaypalCheckout(hash)
    }

    suspend fun prepareBalanceCheckout(hash: String): Result<PaymentCheckout> {
        return dataSource.prepareBalanceCheckout(hash)
    }

    /**
     * This when is used as an expression, so it must cover every PaymentType, and adding a
     * constant without a branch stops compilation. For example, BALANCE is routed to
     * prepareBalanceCheckout.
     */
    suspend fun prepateCheckout(type: PaymentType, hash: String): Result<PaymentCheckout> = when (type) {
        PaymentType.PAYPAL -> dataSource.preparePaypalCheckout(hash)
        PaymentType.STRIPE -> dataSource.prepareStripeCheckout(hash)
        PaymentType.BALANCE -> dataSource.prepareBalanceCheckout(hash)
    }

    suspend fun getPayment(hash: String): Result<Payment> {
        return dataSource.getPayment(hash)
    }

    /**
     * Unlike the other lookups, this one is keyed by a product rather than a payment hash.
     */
    suspend fun getActiveCheckoutProviders(product: String): Result<CheckoutProviders> {
        return dataSource.getActiveCheckoutProviders(product)
    }

}
