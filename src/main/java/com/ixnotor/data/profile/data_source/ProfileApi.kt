/*
 * Declares Retrofit endpoints for member-area profile data: user lists, main and top pages,
 * ratings, telemetry, FAQ and the editable about-my-offer section. Most methods are suspend
 * functions returning Response, so callers check the HTTP status and unwrap the ApiData or
 * PagingList body themselves. The image and video add and edit methods instead return Call, which
 * the caller must execute or enqueue. JSON bodies are passed as JsonElement, and the (JsonObject)
 * -> Unit builders in this package write fields such as text, tag, question and answer. Media
 * uploads take a raw RequestBody, so the caller picks its content type and encoding.
 */
package com.ixnotor.data.profile.data_source

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.ProfileTelemetry
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.user.data_source.model.User

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    /**
     * Retrofit URL-encodes uidProfile into the {uid} path segment.
     */
    @GET("v1/memberarea/profile/search-results/get/{uid}")
    suspend fun getSearchResults(@Path("uid") uidProfile: String): Response<PagingList<User>>

    /**
     * Unlike the neighbouring list calls, this takes neither a uid nor paging parameters.
     */
    @GET("v1/memberarea/profile/history/get")
    suspend fun getHistory(): Response<PagingList<User>>

    @GET("v1/memberarea/profile/favourites/get/{uid}")
    suspend fun getFavorites(@Path("uid") uidProfile: String): Response<PagingList<User>>

    @GET("v1/memberarea/profile/pages/main/{uid}")
    suspend fun getMainPage(@Path("uid") uidProfile: String): Response<ApiData<ProfileMainPage>>

    @GET("v1/memberarea/profile/pages/top/{uid}")
    suspend fun getTopPage(@Path("uid") uidProfile: String): Response<ApiData<ProfileTop>>

    @GET("v1/memberarea/profile/about-my-offer/get/{uid}")
    suspend fun getAboutMyOffer(@Path("uid") uidProfile: String): Response<ApiData<AboutMyOffer>>

    /**
     * The get-for-edit variants take no uid, unlike getAboutMyOffer.
     */
    @GET("v1/memberarea/profile/about-my-offer/get-for-edit")
    suspend fun getAboutMyOfferForEdit(): Response<ApiData<AboutMyOffer>>

    /**
     * The edit and add calls respond with an AboutMyOffer body rather than Unit.
     */
    @PUT("v1/memberarea/profile/about-my-offer/text-edit")
    suspend fun editAboutMyOfferText(@Body body: JsonElement): Response<ApiData<AboutMyOffer>>

    @POST("v1/memberarea/profile/about-my-offer/tag-add")
    suspend fun addAboutMyOfferTag(@Body body: JsonElement): Response<ApiData<AboutMyOffer>>

    /**
     * This returns a Call rather than suspending, so nothing is sent until execute or enqueue
     * runs, and a Call instance can run only once.
     */
    @POST("v1/memberarea/profile/about-my-offer/image-add")
    fun addAboutMyOfferImage(@Body body: RequestBody): Call<ApiData<AboutMyOffer>>

    /**
     * {id} selects the existing image, and the body is sent unchanged.
     */
    @POST("v1/memberarea/profile/about-my-offer/image-edit/{id}")
    fun editAboutMyOfferImage(@Path("id") id: Long, @Body body: RequestBody): Call<ApiData<AboutMyOffer>>

    @POST("v1/memberarea/profile/about-my-offer/video-add")
    fun addAboutMyOfferVideo(@Body body: RequestBody): Call<ApiData<AboutMyOffer>>

    @POST("v1/memberarea/profile/about-my-offer/video-edit/{id}")
    fun editAboutMyOfferVideo(@Path("id") id: Long, @Body body: RequestBody): Call<ApiData<AboutMyOffer>>

    /**
     * Response<Unit> declares no body model, so callers read only the status.
     */
    @DELETE("v1/memberarea/profile/about-my-offer/video-delete/{id}")
    suspend fun deleteAboutMyOfferVideo(@Path("id") id: Long): Response<Unit>

    @DELETE("v1/memberarea/profile/about-my-offer/image-delete/{id}")
    suspend fun deleteAboutMyOfferImage(@Path("id") id: Long): Response<Unit>

    @DELETE("v1/memberarea/profile/about-my-offer/tag-delete/{id}")
    suspend fun deleteAboutMyOfferTag(@Path("id") id: Long): Response<Unit>

    /**
     * page and per_page go into the query string, e.g. ?page=2&per_page=20.
     */
    @GET("v1/memberarea/profile/latest-sale/get/{uid}")
    suspend fun getLatestSale(@Path("uid") uidProfile: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<PagingList<SoloApiModel>>

    @GET("v1/memberarea/profile/latest-buy/get/{uid}")
    suspend fun getLatestBuy(@Path("uid") uidProfile: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<PagingList<SoloApiModel>>

    /**
     * Retrofit leaves a null sname out of the query string entirely.
     */
    @GET("v1/memberarea/profile/ratings/get-ratings-seller/{uid}")
    suspend fun getRatingsSeller(
        @Path("uid") uidProfile: String,
        @Query("sname") sname: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<PagingList<Rating>>

    @GET("v1/memberarea/profile/ratings/get-ratings-buyer/{uid}")
    suspend fun getRatingsBuyer(
        @Path("uid") uidProfile: String,
        @Query("sname") sname: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<PagingList<Rating>>

    /**
     * This sends no per_page, unlike the seller and buyer rating lists.
     */
    @GET("v1/memberarea/profile/video-ratings/get/{uid}")
    suspend fun getVideoRatings(@Path("uid") uidProfile: String, @Query("page") page: Int): Response<PagingList<Rating>>

    @GET("v1/memberarea/profile/telemetry/get/{uid}")
    suspend fun getTelemetry(@Path("uid") uidProfile: String): Response<ApiData<ProfileTelemetry>>

    @GET("v1/memberarea/profile/faq/get/{uid}")
    suspend fun getFaq(@Path("uid") uidProfile: String): Response<ApiData<ProfileFaq>>

    @GET("v1/memberarea/profile/faq/get-for-edit")
    suspend fun getFaqForEdit(): Response<ApiData<ProfileFaq>>

    /**
     * The body may or may not carry an index; see SaveFaqItemBodyBuilder.
     */
    @PUT("v1/memberarea/profile/faq/add-item")
    suspend fun saveFaqItem(@Body body: JsonElement): Response<ApiData<ProfileFaq>>

    /**
     * {index} is an Int position, not a Long id as in the other delete calls, and the response
     * holds the resulting ProfileFaq.
     */
    @DELETE("v1/memberarea/profile/faq/delete-item/{index}")
    suspend fun deleteFaqItem(@Path("index") index: Int): Response<ApiData<ProfileFaq>>
}
