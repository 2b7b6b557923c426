/*
 * Declares the Retrofit suspend endpoints for solo deal posts: create, edit and delete drafts;
 * list own, public and searched posts; fetch a post alone or with its neighbours; load the seller
 * profile, testimonials, payment request and active bump. Every call returns a Retrofit Response,
 * so callers must check the HTTP status before reading the ApiData, PagingList or DataFragment
 * body. Paged lists take a page number, and no call depends on a previous one.
 */
package com.ixnotor.data.wts.data_source.remote

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.DataFragment
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.wts.data_source.remote.model.ActiveBumpApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealCreatePostApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WtsApi {

    /**
     * The body is a raw JsonElement, so the caller decides which fields to send. The response
     * carries the create result model.
     */
    @POST("v1/memberarea/wts/post/create")
    suspend fun createPost(
        @Body params: JsonElement
    ): Response<ApiData<SoloDealCreatePostApiModel>>

    @GET("v1/memberarea/wts/post/settings")
    suspend fun getEditSettings(): Response<ApiData<SoloDealPostSettings>>

    /**
     * Sends the edited fields for post id and receives the updated post model, which
     * SoloDealPost.from can map.
     */
    @PUT("v1/memberarea/wts/post/edit/{id}")
    suspend fun editPost(@Path("id") id: Int, @Body params: JsonElement): Response<ApiData<SoloDealPostApiModel>>

    @GET("v1/memberarea/wts/fetch/posts-list-own")
    suspend fun getSoloDealOwnPosts(
        @Query("page") page: Int,
        @Query("filter_is_open") open: Int? = null
    ): Response<PagingList<SoloDealPostApiModel>>

    @DELETE("v1/memberarea/wts/post/delete-draft/{id}")
    suspend fun deleteSoloDealDraft(@Path("id") id: Int): Response<Unit>

    @GET("v1/memberarea/wts/fetch/posts-list")
    suspend fun getSoloDealPosts(
        @Query("filter_id_niche") nicheFilter: Int?,
        @Query("page") page: Int,
    ): Response<PagingList<SoloDealPostApiModel>>

    @GET("v1/memberarea/wts/fetch/posts-search")
    suspend fun searchPosts(
        @Query("q") query: String,
        @Query("crop_length") maxLength: Int?,
        @Query("page") page: Int
    ): Response<PagingList<SoloDealPostApiModel>>

    @GET("v1/memberarea/wts/fetch/fragment-with-post/{id}")
    suspend fun getSoloDealPostFragment(
        @Path("id") postId: Int,
        @Query("count_around") countAround: Int = 1
    ): Response<DataFragment<SoloDealPostApiModel>>

    @GET("v1/memberarea/wts/fetch/post-by-id/{id}")
    suspend fun getPostById(@Path("id") postId: Int): Response<ApiData<SoloDealPostApiModel>>

    @GET("v1/memberarea/wts/pages/solo-deal-profile/{id}")
    suspend fun getSoloDealProfile(@Path("id") sellerId: Int): Response<ApiData<ProfileMainPage>>

    @GET("v1/memberarea/wts/testimonials/by-post-id/{id}")
    suspend fun getSoloDealTestimonials(
        @Path("id") postId: Int,
        @Query("page") page: Int
    ): Response<PagingList<Rating>>

    @POST("v1/memberarea/wts/post/request-payment/{id}")
    suspend fun requestPayment(
        @Path("id") postId: Int,
        @Body params: JsonElement
    ): Response<ApiData<PaymentRequestResultApiModel>>

    @GET("v1/memberarea/wts/bump/get/{id}")
    suspend fun getActiveBump(@Path("id") postId: Int): Response<ApiData<ActiveBumpApiModel>>
}
