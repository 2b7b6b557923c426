/*
 * Declares the Retrofit endpoints for solo settings, solo creation and payment, and the solo
 * manager, all as suspend calls. Request bodies arrive as prebuilt JsonElement values, which the
 * body builders in this package fill in. Every call returns a Retrofit Response, so HTTP error
 * codes come back as unsuccessful responses rather than exceptions, and callers must check them.
 * getSoloInitData and requestPayment take the same path and query values, so a payment request can
 * reuse the values that loaded its init data.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.solo.data_source.model.LinkValidation
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.data.solo.data_source.model.SoloPaymentRequestResult
import com.ixnotor.data.solo.data_source.model.SoloSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SoloApi {
    @GET("v1/memberarea/solos/settings/get")
    suspend fun getSettings(): Response<ApiData<SoloSettings>>

    /**
     * saveSettingsRequest sends its flat object of non-null string settings here.
     */
    @PUT("v1/memberarea/solos/settings/save")
    suspend fun saveSettings(@Body body: JsonElement): Response<Unit>

    @PUT("v1/memberarea/solos/settings/save-filter")
    suspend fun saveSettingsFilter(@Body body: JsonElement): Response<Unit>

    @POST("v1/memberarea/solos/create/request-payment/{uidProfile}")
    suspend fun requestPayment(
        @Path("uidProfile") uidProfile: String?,
        @Query("sd") soloDealId: Int?,
        @Query("so") specialOfferUid: String?,
        @Query("aff") aff: String?,
        @Body body: JsonElement
    ): Response<ApiData<SoloPaymentRequestResult>>

    @DELETE("v1/memberarea/swipes/delete/{id}")
    suspend fun deleteSwipeById(@Path("id") id: Long): Response<Unit>

    @PUT("v1/memberarea/solos/create/validate-discount")
    suspend fun validateDiscountCode(@Body body: JsonElement): Response<ApiData<SoloInitData.Discount>>

    @PUT("v1/memberarea/solos/create/validate-link")
    suspend fun validateLink(@Body body: JsonElement): Response<ApiData<LinkValidation>>

    @GET("v1/memberarea/solos/manager/init")
    suspend fun getManagerInitData(
        @Query("uid_partner") uidPartner: String?
    ): Response<ApiData<SoloManagerInitData>>

    @GET("v1/memberarea/solos/manager/by-uid/{uid}")
    suspend fun getSoloByUid(
        @Path("uid") uid: String?
    ): Response<ApiData<SoloApiModel>>

    /**
     * state goes into the path. page and per_page are non-null Ints, so they are always sent,
     * while null sort, partner and date filters are dropped. The result is a PagingList, not
     * wrapped in ApiData.
     */
    @GET("v1/memberarea/solos/manager/list-by-state/{state}")
    suspend fun getSoloListByState(
        @Path("state") state: String,
        @Query("mode") mode: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_attribute") sortAttribute: String?,
        @Query("sort_direction") sortDirection: String?,
        @Query("uid_partner") uidPartner: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?
    ): Response<PagingList<SoloApiModel>>

    /**
     * The life_state[0] key sends the single state as the first element of an array-style
     * parameter. A null state leaves the parameter out.
     */
    @GET("v1/memberarea/solos/manager/list-all")
    suspend fun getSoloList(
        @Query("life_state[0]") state: String?,
        @Query("mode") mode: String?,
        @Query("uid_partner") uidPartner: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<PagingList<SoloApiModel>>

    @GET("v1/memberarea/solos/create/get/{uidProfile}")
    suspend fun getSoloInitData(
        @Path("uidProfile") uidProfile: String?,
        @Query("sd") soloDealId: Int?,
        @Query("so") specialOfferUid: String?,
        @Query("aff") aff: String?
    ): Response<ApiData<SoloInitData>>

    @GET("v1/memberarea/solos/manager/calendar-locks")
    suspend fun getCalendarLocks(): Response<ApiData<List<SoloCalendarLock>>>

    @POST("v1/memberarea/solos/settings/save-lock-day")
    suspend fun saveLockDay(@Body body: JsonElement): Response<Unit>
}
