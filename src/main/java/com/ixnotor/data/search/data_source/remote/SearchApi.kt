/*
 * Retrofit endpoints for member search: keyword search, search by filters, favorites, and saving
 * filter state. The init calls return SearchInitData; the list calls take a page number and return
 * a PagingList of users. Retrofit leaves null query parameters out of the URL, so callers pass
 * null for any unset filter. Every method returns a Response, so HTTP error codes reach the caller
 * without throwing and must be checked there.
 */
package com.ixnotor.data.search.data_source.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface SearchApi {
    /**
     * Sends untyped JSON and returns an untyped JsonObject payload, so the body's shape is set by
     * the caller.
     */
    @PUT("v1/memberarea/search/filters/save-last")
    suspend fun saveLast(
        @Body body: JsonElement
    ): Response<ApiData<JsonObject>>

    @GET("v1/memberarea/search/filters/init")
    suspend fun getFiltersInitData(
        @Query("version") version: Long?,
        @Query("price") price: String?,
        @Query("clicks") clicks: Int?
    ): Response<ApiData<SearchInitData>>

    @GET("v1/memberarea/search/keyword/init")
    suspend fun getKeywordInitData(): Response<ApiData<SearchInitData>>

    @GET("v1/memberarea/search/keyword/list")
    suspend fun getUsersByKeyword(
        @Query("keyword") keyword: String?,
        @Query("sort") sort: String?,
        @Query("direction") direction: String?,
        @Query("crop_length") cropLength: Int?,
        @Query("page") page: Int,
    ): Response<PagingList<ProfileTop.UserInfo>>

    /**
     * Every filter is a nullable string, so any combination can be sent, while page is always
     * required.
     */
    @GET("v1/memberarea/search/filters/list")
    suspend fun getSellersByFilters(
        @Query("clicks") clicks: String?,
        @Query("price") price: String?,
        @Query("niche") niche: String?,
        @Query("ratings") ratings: String?,
        @Query("sales") sales: String?,
        @Query("repeat") repeat: String?,
        @Query("language") language: String?,
        @Query("traffic") traffic: String?,
        @Query("verification") verification: String?,
        @Query("online") online: String?,
        @Query("hidden") hidden: String?,
        @Query("sort") sort: String?,
        @Query("direction") direction: String?,
        @Query("version") version: String?,
        @Query("page") page: Int,
    ): Response<PagingList<ProfileTop.UserInfo>>

    /**
     * Like saveLast, this takes a raw JSON body and returns an untyped JsonObject.
     */
    @PUT("v1/memberarea/search/filters/save-version")
    suspend fun saveVersion(
        @Body body: JsonElement
    ): Response<ApiData<JsonObject>>

    @GET("v1/memberarea/search/favorites")
    suspend fun getFavorites(
        @Query("page") page: Int
    ): Response<PagingList<ProfileTop.UserInfo>>
}
