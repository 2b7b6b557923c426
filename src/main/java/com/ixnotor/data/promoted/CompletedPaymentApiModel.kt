/*
 * Wraps the payment details returned when a promotion payment is completed.
 */
package com.ixnotor.data.promoted

import org.joda.time.DateTime

data class CompletedPaymentApiModel(
    val payment: CompletedPayment
){
    /**
     * The amount is a nullable string, not a number.
     */
    data class CompletedPayment(
        val expireDate: DateTime?,
        val isViewed: Boolean,
        val isMade: Boolean,
        val isPaid: Boolean,
        val product: String?,
        val hash: String?,
        val amount: String?
    )
}
