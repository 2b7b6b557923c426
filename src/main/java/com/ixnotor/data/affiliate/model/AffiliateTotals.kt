/*
 * Groups affiliate totals into nullable nested earnings and referral parts, plus a nullable prime
 * profit string.
 */
package com.ixnotor.data.affiliate.model

import org.joda.time.DateTime

data class AffiliateTotals(
    val earnings: Earnings?,
    val referrals: Referrals?,
    val primeExpectedMonthlyProfit: String?
) {
    data class Earnings(
        val pending: String?,
        val earned: String?,
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val referral: Any?
    )

    /**
     * The counts are non-null Ints, unlike the amounts in Earnings, which are nullable strings.
     */
    data class Referrals(
        val total: Int,
        val cookied: Int,
        val hardcoded: Int,
        val prime: Int
    )
}
