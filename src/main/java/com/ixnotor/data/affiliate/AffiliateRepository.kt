/*
 * Exposes affiliate data (init info, totals, traffic, referrals and earnings) by passing each call
 * straight to AffiliateRemoteDataSource and returning its Result unchanged. Nothing is cached or
 * transformed, so callers see exactly the source's success or failure.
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
import com.ixnotor.data.base.PagingList
import org.joda.time.LocalDate

/**
 * Holds only the source; every method is a one-line delegation with no shared state or call order.
 */
class AffiliateRepository(
    private val source: AffiliateRemoteDataSource,
) {
    suspend fun getGeneralInit(): Result<AffiliateInitData> = source.getGeneralInit()
    suspend fun getGeneralTotals(): Result<AffiliateTotals> = source.getGeneralTotals()

    /**
     * Both dates go through as given, with no check here that dateFrom comes before dateTo.
     */
    suspend fun getTrafficTopReferrers(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateTrafficReferrer>> =
        source.getTrafficTopReferrers(dateFrom, dateTo)

    /**
     * page and perPage are forwarded without bounds checks, so paging rules rest with the source.
     */
    suspend fun getTrafficClicksList(page: Int, perPage: Int): Result<PagingList<AffiliateTrafficClick>> =
        source.getTrafficClicksList(page, perPage)

    suspend fun getTrafficClicksDates(): Result<AffiliateClickDates> = source.getTrafficClicksDates()

    suspend fun getTrafficChartData(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateChartData>> =
        source.getTrafficChartData(dateFrom, dateTo)

    /**
     * The filter and sort arguments default to null, letting callers omit them; any nulls pass on
     * unchanged.
     */
    suspend fun getReferralList(
        page: Int, perPage: Int,
        filterPrime: Int? = null, sortAttribute: String? = null, sortDirection: String? = null,
    ): Result<PagingList<AffiliateReferrer>> =
        source.getReferralList(page, perPage, filterPrime, sortAttribute, sortDirection)

    suspend fun getEarnChartData(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateEarnChartData>> =
        source.getEarnChartData(dateFrom, dateTo)

    /**
     * Unlike getEarnChartData, this returns one AffiliateEarnMonthlyData object for the range
     * rather than a list.
     */
    suspend fun getEarnMonthly(dateFrom: LocalDate, dateTo: LocalDate): Result<AffiliateEarnMonthlyData> =
        source.getEarnMonthly(dateFrom, dateTo)
}
