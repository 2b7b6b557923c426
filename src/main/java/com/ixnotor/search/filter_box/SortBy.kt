/*
 * Holds the current sort key and direction from the loaded filters, with the options from
 * sort_options. Picking a new option changes the key, and picking the same one again flips the
 * direction.
 */
package com.ixnotor.search.filter_box

import com.google.gson.Gson
import com.ixnotor.core.util.getString
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import com.ixnotor.search.toOptionsList

class SortBy(initData: SearchInitData, gson: Gson) {
    var key: String?
    var direction: String?
    val options: List<SearchInitData.Option>

    init {
        val data = initData.data
        val filters = initData.filters
        this.key = filters?.getString("sort")
        this.direction = filters?.getString("direction")
        this.options = data?.get("sort_options")?.toOptionsList(gson).orEmpty()
    }

    val isDesc get() = direction == "desc"

    fun getSelectedIndex(): Int {
        options.forEachIndexed { index, option ->
            if (option.key == key) return index
        }
        // -1 means the current key is not among the options, including when there are none.
        return -1
    }

    fun setOptionAt(index: Int) {
        val oldKey = key
        val newKey = options.getOrNull(index)?.key
        key = newKey
        // Example: key "price" with "desc"; picking price again gives "asc", while picking another
        // key keeps "desc".
        if (oldKey == newKey) {
            direction = if (direction == "desc") "asc" else "desc"
        }
    }

    fun reset() {
        // With no options the key becomes null, while the direction is still "desc".
        key = options.firstOrNull()?.key
        direction = "desc"
    }
}
