/*
 * Carries a checkout response and works out, from its nullable provider list, which of three
 * payment providers are enabled.
 */
package com.ixnotor.data.payments.data_source.model

import com.ixnotor.data.base.RestrictionApiModel

import java.math.BigDecimal

data class CheckoutProviders(
    val balance: BigDecimal?,
    val providers: List<CheckoutProvider>?,
    val restriction: RestrictionApiModel?
) {

    data class CheckoutProvider(
        val payWith: String?,
        val apiVersion: String?
    )

    /**
     * True only for a paypal entry whose apiVersion is express; a null list gives false.
     */
    val paypalProviderEnabled: Boolean
        get() = providers?.any { it.payWith == "paypal" && it.apiVersion == "express" } ?: false

    val stripeProviderEnabled: Boolean
        get() = providers?.any { it.payWith == "stripe" && it.apiVersion == "plain" } ?: false

    /**
     * Matches on payWith alone; apiVersion is ignored here.
     */
    val balanceProviderEnabled: Boolean
        get() = providers?.any { it.payWith == "balance" } ?: false

}
