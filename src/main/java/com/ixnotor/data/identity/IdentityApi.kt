/*
 * Declares Retrofit suspend endpoints that ask the server to create or resend an identity-check
 * code; each posts a raw JSON body and returns the wrapped response.
 */
package com.ixnotor.data.identity

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IdentityApi {
    @POST("v1/memberarea/common/check-identity/create-code")
    suspend fun createCode(
        @Body params: JsonElement,
    ): Response<ApiData<IdentityCheckApiModel>>

    @POST("v1/memberarea/common/check-identity/resend-code")
    suspend fun resendCode(
        @Body params: JsonElement,
    ): Response<ApiData<IdentityCheckApiModel>>
}
