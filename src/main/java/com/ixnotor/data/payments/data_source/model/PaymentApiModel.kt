/*
 * Wraps one Payment found under the response's payment field.
 */
package com.ixnotor.data.payments.data_source.model

data class PaymentApiModel(
    val payment: Payment
)
