/*
 * Declares the Retrofit endpoints for the affiliate area: totals and init data, paged click and
 * referral lists, top referrers, click dates, and traffic and earnings charts. Each is a suspend
 * call that returns a raw Response. Single results are wrapped in ApiData and paged results in
 * PagingList. Date ranges are passed as preformatted strings, so callers must format them the way
 * the server expects.
 */
package com.ixnotor.data.affiliate

import com.ixnotor.data.affiliate.model.AffiliateChartData
import com.ixnotor.data.affiliate.model.AffiliateClickDates
import com.ixnotor.data.affiliate.model.AffiliateEarnChartData
import com.ixnotor.data.affiliate.model.AffiliateEarnMonthlyData
import com.ixnotor.data.affiliate.model.AffiliateInitData
import com.ixnotor.data.affiliate.model.AffiliateReferrer
import com.ixnotor.data.affiliate.model.AffiliateTotals
import com.ixnotor.data.affiliate.model.AffiliateTrafficClick
import com.ixnotor.data.affiliate.model.AffiliateTrafficReferrer
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AffiliateApi {
    @GET("v1/memberarea/affiliates/general/totals")
    suspend fun getGeneralTotals(): Response<ApiData<AffiliateTotals>>

    /**
     * Unlike the action log, the click and referral lists take an explicit per_page size alongside
     * the page number.
     */
    @GET("v1/memberarea/affiliates/traffic/clicks")
    suspend fun getTrafficClicksList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<PagingList<AffiliateTrafficClick>>

    @GET("v1/memberarea/affiliates/general/init")
    suspend fun getGeneralInit(): Response<ApiData<AffiliateInitData>>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so the nullable
     * filter and sort arguments can be omitted independently.
     */
    @GET("v1/memberarea/affiliates/referrals/list")
    suspend fun getReferralList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter_prime") filterPrime: Int?,
        @Query("sort_attribute") sortAttribute: String?,
        @Query("sort_direction") sortDirection: String?,
    ): Response<PagingList<AffiliateReferrer>>

    @GET("v1/memberarea/affiliates/traffic/top-referrers")
    suspend fun getTraficTopReferrers(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
    ): Response<ApiData<List<AffiliateTrafficReferrer>>>

    @GET("v1/memberarea/affiliates/traffic/chart-data")
    suspend fun getTrafficChartData(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int
    ): Response<ApiData<List<AffiliateChartData>>>

    @GET("v1/memberarea/affiliates/traffic/clicks-dates")
    suspend fun getTrafficClicksDates(): Response<ApiData<AffiliateClickDates>>

    @GET("v1/memberarea/affiliates/earnings/chart-data")
    suspend fun getEarnChartData(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int
    ): Response<ApiData<List<AffiliateEarnChartData>>>

    /**
     * Monthly earnings come back as one object for the range, not as a list like the chart
     * endpoints.
     */
    @GET("v1/memberarea/affiliates/earnings/monthly")
    suspend fun getEarnMonthly(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String
    ): Response<ApiData<AffiliateEarnMonthlyData>>
}
