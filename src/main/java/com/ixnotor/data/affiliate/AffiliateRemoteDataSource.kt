/*
 * Wraps each affiliate API call in a Kotlin Result through the base class helpers, with paged
 * lists using result and every other call using apiResult. Date ranges arrive as Joda LocalDate
 * values and are sent as yyyy-MM-dd strings formatted with Locale.US. The two chart requests also
 * send a point count derived from the range length by calcPoints.
 */
package com.ixnotor.data.affiliate

import com.ixnotor.data.BaseRemoteDataSource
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
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.Locale

class AffiliateRemoteDataSource(
    private val api: AffiliateApi
) : BaseRemoteDataSource() {

    suspend fun getGeneralInit(): Result<AffiliateInitData> = apiResult {
        api.getGeneralInit()
    }

    suspend fun getGeneralTotals(): Result<AffiliateTotals> = apiResult {
        api.getGeneralTotals()
    }

    suspend fun getTrafficTopReferrers(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateTrafficReferrer>> =
        apiResult {
            api.getTraficTopReferrers(
                dateFrom.toString("yyyy-MM-dd", Locale.US),
                dateTo.toString("yyyy-MM-dd", Locale.US)
            )
        }

    /**
     * Paged clicks go through result rather than apiResult, passing page and perPage as given.
     */
    suspend fun getTrafficClicksList(page: Int, perPage: Int): Result<PagingList<AffiliateTrafficClick>> = result {
        api.getTrafficClicksList(page, perPage)
    }

    suspend fun getTrafficClicksDates(): Result<AffiliateClickDates> = apiResult {
        api.getTrafficClicksDates()
    }

    suspend fun getTrafficChartData(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateChartData>> =
        apiResult {
            // The point count is computed from the same two dates that are sent, so the range and
            // the number of points stay consistent.
            api.getTrafficChartData(
                dateFrom.toString("yyyy-MM-dd", Locale.US),
                dateTo.toString("yyyy-MM-dd", Locale.US),
                calcPoints(dateFrom, dateTo)
            )
        }

    // One chart point per day in the range, capped at 30
    private fun calcPoints(from: LocalDate, to: LocalDate): Int {
        // daysBetween does not count the end day, so adding one makes the range inclusive: the 1st
        // to the 10th gives 9 + 1 = 10. A reversed range gives zero or less, which is returned
        // unchanged.
        val days = Days.daysBetween(from, to).days + 1
        // A 90-day range gives 90, which is cut to 30.
        return minOf(days, 30)
    }

    suspend fun getReferralList(
        page: Int,
        perPage: Int,
        filterPrime: Int?,
        sortAttribute: String?,
        sortDirection: String?
    ): Result<PagingList<AffiliateReferrer>> = result {
        // The nullable filter and sort arguments are passed to the API unchanged.
        api.getReferralList(page, perPage, filterPrime, sortAttribute, sortDirection)
    }

    suspend fun getEarnChartData(dateFrom: LocalDate, dateTo: LocalDate): Result<List<AffiliateEarnChartData>> =
        apiResult {
            // Uses the same calcPoints rule as the traffic chart, so both charts share the
            // 30-point cap.
            api.getEarnChartData(
                dateFrom.toString("yyyy-MM-dd", Locale.US),
                dateTo.toString("yyyy-MM-dd", Locale.US),
                calcPoints(dateFrom, dateTo)
            )
        }

    suspend fun getEarnMonthly(dateFrom: LocalDate, dateTo: LocalDate): Result<AffiliateEarnMonthlyData> = apiResult {
        // Monthly earnings take only the two date strings, with no point count.
        api.getEarnMonthly(
            dateFrom.toString("yyyy-MM-dd", Locale.US),
            dateTo.toString("yyyy-MM-dd", Locale.US)
        )
    }
}
