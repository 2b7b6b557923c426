/*
 * Wraps each HelpApi call for help pages, search and keyword capture so callers receive Result
 * values from the base class's apiResult and action helpers.
 */
package com.ixnotor.data.help

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json
import com.ixnotor.data.help.model.HelpPageApiModel
import com.ixnotor.data.help.model.InitPageApiModel

class HelpRemoteDataSource(private val api: HelpApi) : BaseRemoteDataSource() {
    suspend fun getInitPage(): Result<InitPageApiModel> =
        apiResult { api.getInitPage() }

    suspend fun viewPage(uid: String): Result<HelpPageApiModel> =
        apiResult { api.viewPage(uid) }

    /**
     * Every search passes a fixed 30 alongside the query.
     */
    suspend fun search(query: String): Result<List<HelpPageApiModel>> =
        apiResult { api.search(query, 30) }

    /**
     * The body is built by the json helper with one "keyword" property.
     */
    suspend fun captureKeyword(keyword: String): Result<Unit> =
        action { api.captureKeyword(json { addProperty("keyword", keyword) }) }
}
