/*
 * Wraps SearchApi calls for search screens in suspend functions that return Result, using the base
 * class's apiResult or result helpers. Each method forwards its arguments to one api call. The
 * seller filter search first flattens a JSON filter object into separate string query values plus
 * a page number. The only state held is the api instance.
 */
package com.ixnotor.data.search.data_source.remote

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.search.data_source.remote.model.SearchInitData

class SearchRemoteDataSource(private val api: SearchApi) : BaseRemoteDataSource() {

    /**
     * All three parameters default to null, so calling getFiltersInitData() with no arguments
     * passes nulls for version, price and clicks.
     */
    suspend fun getFiltersInitData(version: Long? = null, price: String? = null, clicks: Int? = null): Result<SearchInitData> {
        return apiResult {
            api.getFiltersInitData(version, price, clicks)
        }
    }

    suspend fun saveLast(data: JsonObject): Result<JsonObject> {
        return apiResult {
            api.saveLast(data)
        }
    }

    suspend fun saveVersion(data: JsonObject): Result<JsonObject> {
        return apiResult {
            api.saveVersion(data)
        }
    }

    suspend fun getSellersByFilters(data: JsonObject, page: Int): Result<PagingList<ProfileTop.UserInfo>> {
        // Uses result rather than apiResult, like the other paged calls. Only the keys listed here
        // are read, so any other key in data is ignored. A missing key yields null.
        return result {
            api.getSellersByFilters(
                    clicks = data["clicks"]?.getStringValue(),
                    price = data["price"]?.getStringValue(),
                    niche = data["niche"]?.getStringValue(),
                    ratings = data["ratings"]?.getStringValue(),
                    sales = data["sales"]?.getStringValue(),
                    repeat = data["repeat"]?.getStringValue(),
                    language = data["language"]?.getStringValue(),
                    traffic = data["traffic"]?.getStringValue(),
                    verification = data["verification"]?.getStringValue(),
                    online = data["online"]?.getStringValue(),
                    hidden = data["hidden"]?.getStringValue(),
                    sort = data["sort"]?.getStringValue(),
                    direction = data["direction"]?.getStringValue(),
                    version = data["version"]?.getStringValue(),
                    page = page
            )
        }
    }

    suspend fun getFavorites(page: Int): Result<PagingList<ProfileTop.UserInfo>> {
        return result {
            api.getFavorites(page)
        }
    }

    suspend fun getKeywordInitData(): Result<SearchInitData> {
        return apiResult {
            api.getKeywordInitData()
        }
    }

    /**
     * page is the only argument that cannot be null; the others go to the api as given, nulls
     * included.
     */
    suspend fun getUsersByKeyword(keyword: String?, sort: String?, direction: String?, cropLength: Int?, page: Int): Result<PagingList<ProfileTop.UserInfo>> {
        return result {
            api.getUsersByKeyword(keyword, sort, direction, cropLength, page)
        }
    }

    /**
     * JsonNull becomes null, a number 5 becomes "5", and true becomes "true". An element Gson
     * cannot read as a string, such as an object, throws, and that is turned into null instead of
     * failing the whole request.
     */
    private fun JsonElement.getStringValue(): String? {
        return if (this is JsonNull) null else try {
            asString
        } catch (e: Exception) {
            null
        }
    }
}
