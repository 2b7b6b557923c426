/*
 * Carries affiliate programme figures: solo and prime percentages, worked example amounts, and a
 * discount.
 */
package com.ixnotor.data.dashboard.model

import java.math.BigDecimal

data class AffiliatesIntro(
    val soloPercent: Int,
    val exampleSoloSpent: BigDecimal?,
    val exampleSoloEarn: BigDecimal?,
    val primePercent: Int,
    val examplePrimeCount: Int,
    val examplePrimeEarn: BigDecimal?,
    val discountAmount: BigDecimal?
)
