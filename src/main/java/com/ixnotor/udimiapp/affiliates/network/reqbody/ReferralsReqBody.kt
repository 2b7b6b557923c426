package com.ixnotor.udimiapp.affiliates.network.reqbody

/**
 * A page of referrals; filters are statuses (hardcoded, cookied, gone, prime), empty for all.
 */
class ReferralsReqBody(
    val page: Int,
    val filters: List<String>?,
    val sortAttribute: String?,
    val sortDirection: String?,
)
