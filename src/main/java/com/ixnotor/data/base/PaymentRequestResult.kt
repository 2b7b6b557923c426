/*
 * Wraps a single hash string as an immutable value compared by content.
 */
package com.ixnotor.data.base

data class PaymentRequestResult(
    val hash: String
)
