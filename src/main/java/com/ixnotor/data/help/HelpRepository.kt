package com.ixnotor.data.help

import com.ixnotor.data.help.model.HelpPageApiModel
import com.ixnotor.data.help.model.InitPageApiModel
import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.query.QueryItem

class HelpRepository(
    private val source: HelpRemoteDataSource,
    private val querySource: QueryDataSource,
) {
    suspend fun getInitPage(): Result<InitPageApiModel> = source.getInitPage()

    suspend fun viewPage(uid: String): Result<HelpPageApiModel> = source.viewPage(uid)

    /**
     * A null or blank query is still sent as an empty string; only saveQuery skips blanks.
     */
    suspend fun search(query: String?): Result<List<HelpPageApiModel>> =
        source.search(query.orEmpty().trim())

    /** Recent queries stored for the help section, looked up by the trimmed text. */
    suspend fun getRecentQueries(query: String): List<QueryItem> =
        querySource.getRecentQueries(query.trim(), "help")

    /** Stores the trimmed query in the help history; blank queries are skipped. */
    suspend fun saveQuery(query: String) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        querySource.upsert(trimmed, "help")
    }

    /**
     * Deletion goes by id alone, with no "help" section tag.
     */
    suspend fun deleteQuery(id: Long) {
        querySource.deleteById(id)
    }

    /**
     * A null keyword is captured as an empty string rather than skipped.
     */
    suspend fun captureKeyword(keyword: String?): Result<Unit> =
        source.captureKeyword(keyword.orEmpty().trim())
}
