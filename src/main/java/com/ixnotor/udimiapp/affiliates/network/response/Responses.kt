/*
 * Reply envelopes for the affiliate endpoints, each holding a nullable data payload beside a
 * nullable error, so either may be absent.
 */
package com.ixnotor.udimiapp.affiliates.network.response

import com.ixnotor.udimiapp.model.Error
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount

class ResponseAffiliate(val data: AffiliateData?, val error: Error?)

class ResponseBanners(val data: Banners?, val error: Error?) {
    class Banners(val banners: ArrayList<AffiliateBanner>?)
}

class ResponseTrafficStats(val data: TrafficStatsData?, val error: Error?)

class ResponseEarningStats(val data: EarningStatsData?, val error: Error?)

/**
 * Referrals come as a list of rows plus paging meta rather than a single object.
 */
class ResponseReferrals(val data: List<ReferralsData>?, val meta: ResponseMetaTotalCount?, val error: Error?)
