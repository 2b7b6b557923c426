/*
 * Declares Retrofit endpoints for guest authentication: captcha check, signup, login, Google
 * login, the forgot-password token calls and logout. Each suspend call returns the raw Retrofit
 * Response, so callers must check the HTTP status and unwrap the ApiData envelope themselves.
 * Request bodies arrive as prebuilt JsonElement objects, and the token-based reset calls take the
 * token in the URL path.
 */
package com.ixnotor.data.auth

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixnotor.data.base.ApiData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @GET("v1/guests/auth/captcha")
    suspend fun needCaptcha(): Response<ApiData<JsonObject>>

    @POST("v1/guests/auth/signup")
    suspend fun signup(@Body body: JsonElement): Response<ApiData<AuthApiModel>>

    @POST("v1/guests/auth/login")
    suspend fun login(@Body body: JsonElement): Response<ApiData<AuthApiModel>>

    @POST("v1/guests/auth/google")
    suspend fun loginByGoogle(@Body body: JsonElement): Response<ApiData<AuthApiModel>>

    @POST("v1/guests/auth/create-forgot-password-token")
    suspend fun createForgotPasswordToken(@Body body: JsonElement): Response<Unit>

    @POST("v1/guests/auth/validate-forgot-password-token/{token}")
    suspend fun validateForgotPasswordToken(
        @Path("token") token: String?
    ): Response<Unit>

    @POST("v1/guests/auth/restore-password/{token}")
    suspend fun restorePassword(
        @Path("token") token: String?,
        @Body body: JsonElement
    ): Response<ApiData<AuthApiModel>>

    /**
     * Defaults to a bare Any() so callers pass nothing; the converter serializes it as the request
     * body.
     */
    @POST("v1/guests/auth/logout")
    suspend fun logout(@Body body: Any = Any()): Response<Unit>
}
