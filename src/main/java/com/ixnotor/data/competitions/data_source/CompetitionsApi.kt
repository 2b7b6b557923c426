/*
 * Retrofit interface for the neighbor-list endpoint; the competition type fills the path segment
 * as a string, and the list arrives wrapped in ApiData inside a Response.
 */
package com.ixnotor.data.competitions.data_source

import com.ixnotor.data.base.ApiData
import com.ixnotor.data.competitions.model.CompetitionPlaceApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CompetitionsApi {

    @GET("v1/memberarea/competitions/mas/my-neighbor-list/{type}")
    suspend fun getNeighborList(
        @Path("type") type: String
    ): Response<ApiData<List<CompetitionPlaceApiModel>>>

}
