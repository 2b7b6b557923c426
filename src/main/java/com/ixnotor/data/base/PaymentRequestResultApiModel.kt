/*
 * Wraps one PaymentRequestResult under a payment field.
 */
package com.ixnotor.data.base

data class PaymentRequestResultApiModel(
    val payment: PaymentRequestResult
)
