/*
 * Suspending Retrofit endpoints for member-area help pages that fetch an initial page, fetch one
 * page by uid, record a keyword and search.
 */
package com.ixnotor.data.help

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.help.model.HelpPageApiModel
import com.ixnotor.data.help.model.InitPageApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit rozhraní pro Help stránky.
 */
interface HelpApi {

    @GET("v1/memberarea/help/pages/init")
    suspend fun getInitPage(): Response<ApiData<InitPageApiModel>>

    /**
     * Retrofit substitutes uid into the path and URL-encodes it by default.
     */
    @GET("v1/memberarea/help/pages/view/{uid}")
    suspend fun viewPage(
        @Path("uid") uid: String
    ): Response<ApiData<HelpPageApiModel>>

    /**
     * The body is Unit, so the caller can judge the result only by the Response status.
     */
    @POST("v1/memberarea/help/pages/capture-keyword")
    suspend fun captureKeyword(
        @Body body: JsonElement
    ): Response<Unit>

    /**
     * Both values are appended as the q and crop_length query parameters.
     */
    @GET("v1/memberarea/help/pages/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("crop_length") cropLength: Int
    ): Response<ApiData<List<HelpPageApiModel>>>

}
