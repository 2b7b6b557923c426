/*
 * Declares the Retrofit endpoints for the Prime membership pages, the product list, payment
 * request and completion, and cancellation. Each is a suspend call that returns the raw Response,
 * mostly around an ApiData payload.
 */
package com.ixnotor.data.prime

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
import retrofit2.http.Query

interface PrimeApi {

    @GET("v1/memberarea/prime/prime-page-data")
    suspend fun getPageData(): Response<ApiData<PrimePageData>>

    @GET("v1/memberarea/prime/thankyou-page-data")
    suspend fun getThankYouPageData(): Response<ApiData<PrimeThankYouPageData>>

    /**
     * Retrofit drops the secret query parameter when it is null.
     */
    @GET("v1/memberarea/prime/products")
    suspend fun getProducts(@Query("secret") secret: String?): Response<ApiData<PrimeProducts>>

    @GET("v1/memberarea/prime/prime-secret-page-data")
    suspend fun getSecretPageData(): Response<ApiData<PrimeSecretPageData>>

    @PUT("v1/memberarea/prime/complete-payment/{hash}")
    suspend fun completePayment(@Path("hash") hash: String?): Response<ApiData<CompletedPaymentApiModel>>

    /**
     * The body is sent as prebuilt JSON, so the caller decides its fields.
     */
    @POST("v1/memberarea/prime/request-payment")
    suspend fun requestPayment(@Body body: JsonElement): Response<ApiData<PaymentRequestResultApiModel>>

    /**
     * Response<Unit> carries only the status and headers; no body is parsed.
     */
    @POST("v1/memberarea/prime/cancel")
    suspend fun cancelPrime(): Response<Unit>
}
