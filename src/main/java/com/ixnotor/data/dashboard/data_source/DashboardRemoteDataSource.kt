/*
 * Wraps the dashboard network API so that each call reaches callers as a Result, built through the
 * base class helpers apiResult, result and action. The one exception is the avatar upload, which
 * hands back the raw Retrofit Call. The four stats requests share the same steps: format both
 * dates as yyyy-MM-dd and send a chart point count taken from the range length. Paged lists are
 * fetched by page number, by cursor or by a UTC timestamp, depending on the endpoint.
 */
package com.ixnotor.data.dashboard.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.dashboard.model.AffiliatesStats
import com.ixnotor.data.dashboard.model.BuyerStats
import com.ixnotor.data.dashboard.model.ContestAward
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.data.dashboard.model.MyAwardsApiModel
import com.ixnotor.data.dashboard.model.ProfileStats
import com.ixnotor.data.dashboard.model.ProfileVisitor
import com.ixnotor.data.dashboard.model.SellerStats
import com.ixnotor.data.dashboard.model.IxnotorLiveEvent
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.data_source.model.User
import okhttp3.MultipartBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import retrofit2.Call
import java.util.Locale
import kotlin.math.min

class DashboardRemoteDataSource(
    private val api: DashboardApi
) : BaseRemoteDataSource() {

    suspend fun getMainPage(): Result<DashboardMainPage> = apiResult { api.getMainPage() }

    /**
     * The Call is returned without being executed, so the caller must execute or enqueue it and
     * handle the response itself, since no Result wrapping happens here.
     */
    fun changeAvatar(body: MultipartBody): Call<ApiData<User.Avatar>> {
        return api.changeAvatar(body)
    }

    /**
     * The endpoint returns no payload of interest, so the action helper reduces the outcome to
     * Result<Unit>.
     */
    suspend fun deleteAvatar(): Result<Unit> = action {
        api.deleteAvatar()
    }

    suspend fun getAffiliatesStats(dateFrom: LocalDate, dateTo: LocalDate): Result<AffiliatesStats> = apiResult {
        // The pattern and locale are fixed so that the date strings do not depend on the device's
        // locale settings.
        val from = dateFrom.toString("yyyy-MM-dd", Locale.US)
        val to = dateTo.toString("yyyy-MM-dd", Locale.US)
        val points = calcPoints(dateFrom, dateTo)
        api.getAffiliatesStats(from, to, points)
    }

    suspend fun getSellerStats(dateFrom: LocalDate, dateTo: LocalDate): Result<SellerStats> = apiResult {
        val from = dateFrom.toString("yyyy-MM-dd", Locale.US)
        val to = dateTo.toString("yyyy-MM-dd", Locale.US)
        val points = calcPoints(dateFrom, dateTo)
        api.getSellerStats(from, to, points)
    }

    suspend fun getBuyerStats(dateFrom: LocalDate, dateTo: LocalDate): Result<BuyerStats> = apiResult {
        val from = dateFrom.toString("yyyy-MM-dd", Locale.US)
        val to = dateTo.toString("yyyy-MM-dd", Locale.US)
        val points = calcPoints(dateFrom, dateTo)
        api.getBuyerStats(from, to, points)
    }

    suspend fun getProfileStats(dateFrom: LocalDate, dateTo: LocalDate): Result<ProfileStats> = apiResult {
        val from = dateFrom.toString("yyyy-MM-dd", Locale.US)
        val to = dateTo.toString("yyyy-MM-dd", Locale.US)
        val points = calcPoints(dateFrom, dateTo)
        api.getProfileStats(from, to, points)
    }

    // One point per day in the range, at most 30
    private fun calcPoints(from: LocalDate, to: LocalDate): Int {
        // Both ends of the range count, so from 1 to 7 March daysBetween gives 6 and the result is
        // 7. A 90-day range is capped at 30. If dateTo is before dateFrom, the result is zero or
        // negative and goes to the API unchanged.
        return min(
            Days.daysBetween(from, to).days + 1,
            30
        )
    }

    suspend fun getPromotedList(generatedDate: DateTime, page: Int): Result<PagingList<ProfileTop.UserInfo>> {
        return result {
            // Converting to UTC before toString yields an ISO 8601 string with a UTC offset, so
            // the same instant gives the same text whatever the device time zone.
            val promotedAt = generatedDate
                .withZone(DateTimeZone.UTC)
                .toString()

            api.getPromotedList(promotedAt, page)
        }
    }

    suspend fun getIxnotorLiveEvents(): Result<PagingList<IxnotorLiveEvent>> {
        return result { api.getIxnotorLiveEvents() }
    }

    suspend fun getIxnotorLiveEventsByIds(ids: List<Long>): Result<PagingList<IxnotorLiveEvent>> {
        return result { api.getIxnotorLiveEventsByIds(ids) }
    }

    suspend fun getProfileVisitors(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        cursor: String?,
        perPage: Int
    ): Result<PagingList<ProfileVisitor>> {
        return result {
            val from = dateFrom.toString("yyyy-MM-dd", Locale.US)
            val to = dateTo.toString("yyyy-MM-dd", Locale.US)
            // The cursor is forwarded as given, null included. Unlike the stats calls, no point
            // count is computed here.
            api.getProfileVisitors(from, to, cursor, perPage)
        }
    }

    suspend fun getMyAwards(): Result<MyAwardsApiModel> = apiResult {
        api.getMyAwards()
    }

    suspend fun getContestAwards(page: Int): Result<PagingList<ContestAward>> = result {
        api.getContestAwards(page)
    }
}
