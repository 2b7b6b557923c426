/*
 * Declares the Retrofit endpoints behind the member-area dashboard: main page, awards, news
 * events, profile stats and visitors, buyer/seller/affiliate stats, promoted users, and setting or
 * removing the avatar. Every call except changeAvatar is a suspend function returning a Response,
 * so callers check success themselves before reading the ApiData or PagingList body. The profile,
 * buyer, seller and affiliate stats calls all take the same date_from, date_to and points query
 * triple. Contest awards and promoted users page by page number, while profile visitors page by
 * cursor.
 */
package com.ixnotor.data.dashboard.data_source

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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DashboardApi {
    @GET("v1/memberarea/dashboard/pages/main")
    suspend fun getMainPage(): Response<ApiData<DashboardMainPage>>

    /**
     * Page-numbered listing; the caller advances page to load further results.
     */
    @GET("v1/memberarea/dashboard/my-awards/mas-contest-awards")
    suspend fun getContestAwards(
        @Query("page") page: Int
    ): Response<PagingList<ContestAward>>

    @GET("v1/memberarea/dashboard/profile-stats/stats")
    suspend fun getProfileStats(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int,
    ): Response<ApiData<ProfileStats>>

    @GET("v1/memberarea/dashboard/my-awards/all")
    suspend fun getMyAwards(): Response<ApiData<MyAwardsApiModel>>

    @GET("v1/memberarea/dashboard/news/list")
    suspend fun getIxnotorLiveEvents(): Response<PagingList<IxnotorLiveEvent>>

    /**
     * Retrofit repeats the parameter once per list element, so ids [1, 2] are sent as
     * ids[]=1&ids[]=2.
     */
    @GET("v1/memberarea/dashboard/news/by-ids")
    suspend fun getIxnotorLiveEventsByIds(
        @Query("ids[]") ids: List<Long>
    ): Response<PagingList<IxnotorLiveEvent>>

    /**
     * Retrofit drops a null query value, so passing cursor null requests the first page; later
     * pages pass the cursor from the previous response.
     */
    @GET("v1/memberarea/dashboard/profile-stats/visitors-list")
    suspend fun getProfileVisitors(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("cursor") cursor: String?,
        @Query("per_page") perPage: Int
    ): Response<PagingList<ProfileVisitor>>

    @GET("v1/memberarea/dashboard/buyer/stats")
    suspend fun getBuyerStats(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int,
    ): Response<ApiData<BuyerStats>>

    @GET("v1/memberarea/dashboard/seller/stats")
    suspend fun getSellerStats(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int,
    ): Response<ApiData<SellerStats>>

    @GET("v1/memberarea/dashboard/affiliates/stats")
    suspend fun getAffiliatesStats(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("points") points: Int,
    ): Response<ApiData<AffiliatesStats>>

    /**
     * The page is scoped to date_generate, so paging stays within the list generated for that
     * date.
     */
    @GET("v1/memberarea/dashboard/promoted/list")
    suspend fun getPromotedList(
        @Query("date_generate") date: String,
        @Query("page") page: Int
    ): Response<PagingList<ProfileTop.UserInfo>>

    /**
     * Not a suspend function: the returned Call does nothing until the caller executes or enqueues
     * it, and the multipart or other encoding of body is the caller's choice.
     */
    @POST("v1/memberarea/dashboard/avatar/change")
    fun changeAvatar(
        @Body body: RequestBody
    ): Call<ApiData<User.Avatar>>

    /**
     * The body is read as Unit, so only the status of the Response carries the result.
     */
    @DELETE("v1/memberarea/dashboard/avatar/delete")
    suspend fun deleteAvatar(): Response<Unit>
}
