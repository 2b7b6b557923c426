/*
 * Hooks for reporting payment errors, vetoing payment and creating a payment hash.
 */
package com.ixnotor.payment.component

interface PaymentComponentDelegate {
    fun onError(err: Throwable)
    suspend fun actionBeforePayment(): Boolean
    suspend fun paymentRequest(): String?
}
