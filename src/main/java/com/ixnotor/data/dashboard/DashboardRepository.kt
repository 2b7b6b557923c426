/*
 * Serves dashboard data by putting a remote dashboard source and app preferences behind one class.
 * Most methods forward their arguments straight to the remote source and return its Result
 * unchanged. The main page is the exception: a copy cached in preferences is delivered first, then
 * the network result, and each successful fetch is saved back to the cache. Avatar upload builds a
 * multipart form body that reports progress and passes HTTP errors through the remote source's
 * error handler.
 */
package com.ixnotor.data.dashboard

import com.ixnotor.data.ProgressRequestBody
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.dashboard.data_source.DashboardRemoteDataSource
import com.ixnotor.data.dashboard.model.AffiliatesStats
import com.ixnotor.data.dashboard.model.BuyerStats
import com.ixnotor.data.dashboard.model.ContestAward
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.data.dashboard.model.MyAwardsApiModel
import com.ixnotor.data.dashboard.model.ProfileStats
import com.ixnotor.data.dashboard.model.ProfileVisitor
import com.ixnotor.data.dashboard.model.SellerStats
import com.ixnotor.data.dashboard.model.IxnotorLiveEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.data_source.model.User
import java.io.File
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.awaitResponse

class DashboardRepository(
    private val remote: DashboardRemoteDataSource,
    private val preferences: AppPreferences
) {

    suspend fun getMainPage(
        callback: (result: Result<DashboardMainPage>, isFromCache: Boolean) -> Unit
    ) {
        // A cached page is sent first with isFromCache true, so the callback can run twice, once
        // from cache and once from the network; with nothing cached it runs once.
        preferences.dashboardMainPage?.let { value ->
            callback(Result.success(value), true)
        }

        remote.getMainPage().let {
            it.onSuccess { pageResult ->
                preferences.dashboardMainPage = pageResult
                callback(Result.success(pageResult), false)
            }
            it.onFailure { throwable ->
                callback(Result.failure(throwable), false)
            }
        }
    }

    suspend fun uploadAvatar(file: File, onProgress: (Int) -> Unit): Result<User.Avatar> {
        try {
            // A single form part named "file" carries the file name without its extension, and its
            // body reports upload progress through onProgress.
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file", file.nameWithoutExtension, ProgressRequestBody(
                        file, 1, onProgress
                    )
                ).build()

            val response = remote.changeAvatar(multipartBody).awaitResponse()
            if (response.isSuccessful) {
                // A successful response with no body throws here, and the catch below turns that
                // into a failed Result.
                return Result.success(response.body()!!.data)
            } else {
                return Result.failure(remote.handleError(response))
            }

        } catch (e: Throwable) {
            // Cancellation deletes the file and is rethrown so the coroutine still ends as
            // cancelled; every other error is returned as a failure.
            return if (e is CancellationException) {
                file.delete()
                throw e
            } else Result.failure(e)
        }
    }

    suspend fun deleteAvatar(): Result<Unit> {
        return remote.deleteAvatar()
    }


    /**
     * The stats methods pass the date range on as named arguments; nothing here checks that
     * dateFrom comes before dateTo.
     */
    suspend fun getAffiliatesStats(dateFrom: LocalDate, dateTo: LocalDate): Result<AffiliatesStats> {
        return remote.getAffiliatesStats(dateFrom = dateFrom, dateTo =  dateTo)
    }

    suspend fun getSellerStats(dateFrom: LocalDate, dateTo: LocalDate): Result<SellerStats> {
        return remote.getSellerStats(dateFrom = dateFrom, dateTo =  dateTo)
    }

    suspend fun getBuyerStats(dateFrom: LocalDate, dateTo: LocalDate): Result<BuyerStats> {
        return remote.getBuyerStats(dateFrom = dateFrom, dateTo =  dateTo)
    }

    suspend fun getProfileStats(dateFrom: LocalDate, dateTo: LocalDate): Result<ProfileStats> {
        return remote.getProfileStats(dateFrom = dateFrom, dateTo =  dateTo)
    }

    suspend fun getPromotedList(generatedDate: DateTime, page: Int): Result<PagingList<ProfileTop.UserInfo>> {
        return remote.getPromotedList(generatedDate, page)
    }

    suspend fun getIxnotorLiveEvents(): Result<PagingList<IxnotorLiveEvent>> {
        return remote.getIxnotorLiveEvents()
    }

    suspend fun getIxnotorLiveEventsByIds(ids: List<Long>): Result<PagingList<IxnotorLiveEvent>> {
        return remote.getIxnotorLiveEventsByIds(ids)
    }

    /**
     * These visitors are paged by a nullable cursor and perPage, both passed through unchanged,
     * unlike the page-number methods around it.
     */
    suspend fun getProfileVisitors(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        cursor: String?,
        perPage: Int
    ): Result<PagingList<ProfileVisitor>> {
        return remote.getProfileVisitors(dateFrom, dateTo, cursor, perPage)
    }

    /**
     * With the default false the call goes to the remote source; true never contacts it and
     * returns a ConnectException failure after 3000 ms.
     */
    suspend fun getMyAwards(debugFailure: Boolean = false): Result<MyAwardsApiModel> {
        if (!debugFailure) {
            return remote.getMyAwards()
        } else {
            // Simulates a connection failure after a short wait
            delay(3000)
            return Result.failure(ConnectException())
        }
    }

    suspend fun getContestAwards(page: Int): Result<PagingList<ContestAward>> {
        return remote.getContestAwards(page)
    }

}
