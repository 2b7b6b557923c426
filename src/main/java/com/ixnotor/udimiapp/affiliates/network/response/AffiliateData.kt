package com.ixnotor.udimiapp.affiliates.network.response

/**
 * The user's affiliate terms, link and counters; also the cached row of tbl_affiliate_data.
 * Percents are fractions (0.2 is 20%).
 */
class AffiliateData {
    var sortingPosition: Int = 0
    var affLink: String? = null
    var affPercent: Double = 0.0
    var affPrimePercent: Double = 0.0
    var affPrimePercentActive: Double = 0.0
    var discount: Int = 0
    var affPrimePercentUser: Double = 0.0
    var primeBasePrice: Double = 0.0
    var counters: AffiliateCounters? = null
    var banners: ArrayList<AffiliateBanner>? = null
}

/**
 * Referrals by status; earning and pending are money amounts as strings.
 */
class AffiliateCounters(
    val countHardcoded: Int,
    val countCookied: Int,
    val countGone: Int,
    val countPrime: Int,
    val earning: String?,
    val pending: String?,
)

class AffiliateBanner {
    var sortingPosition: Int = 0
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
}
