/*
 * Declares the Retrofit endpoint that fetches one page of the member action log as a paged list.
 */
package com.ixnotor.data.action_log

import com.ixnotor.data.base.PagingList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ActionLogApi {
    @GET("v1/memberarea/common/action-log/list")
    suspend fun getList(
        @Query("page") page: Int
    ): Response<PagingList<ActionLogApiModel>>
}
