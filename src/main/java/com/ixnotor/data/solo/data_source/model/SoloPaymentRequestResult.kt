/*
 * Pairs a required hash with an optional swipe, tracking URL and swipe text.
 */
package com.ixnotor.data.solo.data_source.model

data class SoloPaymentRequestResult(
    val hash: String,
    val swipe: Swipe?,
    val trackDestUrl: String?,
    val swipeText: String?
)
