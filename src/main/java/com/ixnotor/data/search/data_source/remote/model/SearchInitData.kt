/*
 * Payload shared by both init endpoints. filters, filtersDefault and data stay raw JsonObjects for
 * callers to read, and every field is nullable in case a key is absent.
 */
package com.ixnotor.data.search.data_source.remote.model

import com.google.gson.JsonObject

data class SearchInitData(

    val filters: JsonObject?,

    val filtersDefault: JsonObject?,

    val versions: List<SearchVersion>?,

    val data: JsonObject?
) {

    /**
     * One selectable filter value with its display labels; count defaults to 0.
     */
    data class Option(
        val key: String? = null,
        val label: String? = null,
        val labelSelected: String? = null,
        val abr: String? = null,
        val count: Int = 0
    )
}
