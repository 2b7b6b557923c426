/*
 * Describes one payment as parsed by Gson: its status, amounts kept as strings, redirect URLs for
 * each outcome, payment intent data and an optional error.
 */
package com.ixnotor.data.payments.data_source.model

import com.google.gson.annotations.SerializedName

data class Payment(
    val id: Long,
    val hash: String?,
    val status: Status?,
    val isViewed: Boolean,
    val product: String?,
    val payWith: String?,
    val amount: String?,
    val totalAmount: String?,
    val description: String?,
    val completeUrl: String?,
    val waitUrl: String?,
    val repeatUrl: String?,
    val failUrl: String?,
    val paymentUrl: String?,
    val paymentIntentId: String?,
    val paymentIntentAccount: String?,
    val isRequired3D: Boolean,
    val error: PaymentError?
) {

    /**
     * Gson maps the lowercase JSON names through SerializedName; a value not listed here is read
     * as null.
     */
    enum class Status {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("fail")
        FAIL,
        @SerializedName("pending")
        PENDING,
        @SerializedName("wait")
        WAIT,
    }

    data class PaymentError(
        val header: String?,
        val text: String?,
        val uid: String?
    )
}
