/*
 * Holds the nullable URLs returned for a checkout: redirect, completion, token and failure.
 */
package com.ixnotor.data.payments.data_source.model

data class PaymentCheckout(
    val redirectUrl: String?,
    val completeUrl: String?,
    val tokenUrl: String?,
    val failUrl: String?
)
