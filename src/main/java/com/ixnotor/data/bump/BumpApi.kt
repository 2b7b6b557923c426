/*
 * Declares the HTTP endpoints for bumping a listing by id: reading bump settings, requesting an
 * instant or scheduled payment, completing a payment by hash, and cancelling an active bump.
 * Payment requests send a caller-built JSON body unchanged, and results arrive wrapped in ApiData.
 */
package com.ixnotor.data.bump

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PaymentRequestResultApiModel
import com.ixnotor.data.promoted.CompletedPaymentApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each call suspends and returns a Retrofit Response, so callers must check isSuccessful
 * themselves because non-2xx statuses do not throw, though network failures do. A null hash makes
 * Retrofit throw IllegalArgumentException before sending.
 */
interface BumpApi {

    // GET /v1/memberarea/wts/bump/settings/:id
    @GET("v1/memberarea/wts/bump/settings/{id}")
    suspend fun getSettings(
        @Path("id") id: Int,
    ): Response<ApiData<BumpSettings>>

    // POST /v1/memberarea/wts/bump/request-payment-instant/:id
    @POST("v1/memberarea/wts/bump/request-payment-instant/{id}")
    suspend fun requestPaymentInstant(
        @Path("id") id: Int,
        @Body body: JsonElement,
    ): Response<ApiData<PaymentRequestResultApiModel>>

    // POST /v1/memberarea/wts/bump/request-payment-scheduled/:id
    @POST("v1/memberarea/wts/bump/request-payment-scheduled/{id}")
    suspend fun requestPaymentScheduled(
        @Path("id") id: Int,
        @Body body: JsonElement,
    ): Response<ApiData<PaymentRequestResultApiModel>>

    // PUT /v1/memberarea/wts/bump/complete-payment/:hash
    @PUT("v1/memberarea/wts/bump/complete-payment/{hash}")
    suspend fun completePayment(
        @Path("hash") hash: String?,
    ): Response<ApiData<CompletedPaymentApiModel>>

    // POST /v1/memberarea/wts/bump/cancel-active/:id
    @POST("v1/memberarea/wts/bump/cancel-active/{id}")
    suspend fun cancelActiveBump(
        @Path("id") id: Int,
    ): Response<Unit>
}
