/*
 * Carries the secret page's discount percentage and two price strings.
 */
package com.ixnotor.data.prime

data class PrimeSecretPageData(
    val offPercent: Int,
    val discountedPrice: String?,
    val newPrice: String?
)
