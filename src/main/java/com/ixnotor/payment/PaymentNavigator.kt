/*
 * Shows a failed-payment result, optionally with a retry URL and texts.
 */
package com.ixnotor.payment

interface PaymentNavigator {
    fun showResultFailure(repeatUrl: String? = null, header: String? = null, text: String? = null)
}
