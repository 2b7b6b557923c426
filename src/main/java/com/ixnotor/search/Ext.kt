/*
 * Converts a value expected to be a Gson JsonArray into a list of search options, one per element.
 */
package com.ixnotor.search

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.ixnotor.data.search.data_source.remote.model.SearchInitData

fun Any.toOptionsList(gson: Gson): List<SearchInitData.Option>? {
    return try {
        (this as JsonArray).map {
            gson.fromJson(
                it,
                SearchInitData.Option::class.java
            )
        }
    } catch (e: Exception) {
        // Any failure, such as a non-array receiver or a malformed element, gives null rather than
        // a partial list.
        null
    }
}
