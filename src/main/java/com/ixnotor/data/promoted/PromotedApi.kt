/*
 * Declares Retrofit suspend endpoints for promotion: loading initial data, requesting a payment,
 * and completing a payment by its hash, each body wrapped in ApiData.
 */
package com.ixnotor.data.promoted

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PaymentRequestResultApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PromotedApi {

    @GET("v1/memberarea/promoted/init")
    suspend fun getInitData(): Response<ApiData<PromotedInitData>>

    @POST("v1/memberarea/promoted/request-payment")
    suspend fun requestPayment(@Body body: JsonElement): Response<ApiData<PaymentRequestResultApiModel>>

    /**
     * Because these return Response, HTTP error codes reach the caller instead of being thrown.
     */
    @PUT("v1/memberarea/promoted/complete-payment/{hash}")
    suspend fun completePayment(@Path("hash") hash: String): Response<ApiData<CompletedPaymentApiModel>>

}
