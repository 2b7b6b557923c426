/*
 * Declares Retrofit endpoints for app setup under the member-area common app path. Each suspend
 * method returns a raw Response for the caller to check; payloads come wrapped in ApiData, while
 * the push-token call returns no body.
 */
package com.ixnotor.data.app.data_source

import com.google.gson.JsonElement
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.app.data_source.model.MenuItem
import com.ixnotor.data.base.ApiData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {

    /***
     * Get app init params
     */
    @GET("v1/memberarea/common/app/init")
    suspend fun init(): Response<ApiData<AppInit>>

    /***
     * Push notification token
     */
    @POST("v1/memberarea/common/app/push-token-register")
    suspend fun pushToken(@Body body: JsonElement): Response<Unit>

    /***
     * Get menu items
     */
    @GET("v1/memberarea/common/app/menu-items")
    suspend fun getMenuItems(@Query("sname") sname: String? = null): Response<ApiData<List<MenuItem>>>

    /**
     * Returns the single AuthItems object nested in AppInit, not a list.
     */
    @GET("v1/memberarea/common/app/auth-access-items")
    suspend fun getAuthItems(): Response<ApiData<AppInit.AuthItems>>
}
