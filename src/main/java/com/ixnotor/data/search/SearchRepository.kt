/*
 * Puts a remote search data source and a local query store behind suspend functions. Each remote
 * method first checks its own failure flag, then the shared delayed flag, and only then forwards
 * its arguments unchanged to SearchRemoteDataSource, returning that Result as it is. The
 * recent-query methods trim the text and tag store calls with the fixed scope "search".
 */
package com.ixnotor.data.search

import com.google.gson.JsonObject
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.query.QueryItem
import com.ixnotor.data.search.data_source.remote.SearchRemoteDataSource
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import java.net.ConnectException
import kotlinx.coroutines.delay

class SearchRepository(
    private val dataSource: SearchRemoteDataSource,
    private val querySource: QueryDataSource
) {
    /**
     * Shared by every remote method and checked after the failure flag. When true, each call waits
     * one second before reaching the data source. It starts false and is not set anywhere in this
     * class.
     */
    private var delayed = false

    suspend fun getFiltersInitData(
        version: Long? = null,
        price: String? = null,
        clicks: Int? = null,
        fail: Boolean = false
    ): Result<SearchInitData> {
        // A set flag skips the data source entirely: after three seconds the caller gets a failed
        // Result holding ConnectException. Every remote method below follows this same order.
        if (fail) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.getFiltersInitData(version = version, price = price, clicks = clicks)
    }

    suspend fun saveLast(data: JsonObject, debugFailure: Boolean = false): Result<JsonObject> {
        if (debugFailure) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.saveLast(data)
    }

    suspend fun saveVersion(data: JsonObject, debugFailure: Boolean = false): Result<JsonObject> {
        if (debugFailure) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.saveVersion(data)
    }

    /**
     * page goes through unchanged, so which page number comes first is decided by the data source.
     */
    suspend fun getSellersByFilters(data: JsonObject, page: Int, fail: Boolean = false): Result<PagingList<ProfileTop.UserInfo>> {
        if (fail) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.getSellersByFilters(data, page)
    }

    suspend fun getFavorites(page: Int, fail: Boolean = false): Result<PagingList<ProfileTop.UserInfo>> {
        if (fail) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.getFavorites(page)
    }

    suspend fun getKeywordInitData(fail: Boolean = false): Result<SearchInitData> {
        if (fail) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.getKeywordInitData()
    }

    /**
     * field, order and limit may be null and are passed on as null, not replaced by defaults.
     */
    suspend fun getUsersByKeyword(
        keyword: String,
        field: String?,
        order: String?,
        limit: Int?,
        page: Int,
        fail: Boolean = false
    ): Result<PagingList<ProfileTop.UserInfo>> {
        if (fail) {
            delay(3000)
            return Result.failure(ConnectException())
        }
        if (delayed)
            delay(1000)
        return dataSource.getUsersByKeyword(keyword, field, order, limit, page)
    }

    // ── recent search queries ────────────────────────────────────────────────

    /** Returns the recent search queries for the trimmed [query]. */
    suspend fun getRecentQueries(query: String): List<QueryItem> =
        querySource.getRecentQueries(query.trim(), "search")

    /** Saves the trimmed [query] to the search history unless it is empty. */
    suspend fun saveQuery(query: String) {
        // Trimming before the empty check means input such as "   " is not saved, while " shoes "
        // is saved as "shoes".
        val sanitized = query.trim()
        if (sanitized.isEmpty()) return
        querySource.upsert(sanitized, "search")
    }

    /** Deletes the recent query with [id]. */
    suspend fun deleteQuery(id: Long) {
        querySource.deleteById(id)
    }
}
