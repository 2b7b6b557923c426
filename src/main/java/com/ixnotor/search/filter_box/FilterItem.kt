/*
 * Models one search filter: the selected key, the server default and the option list it picks
 * from. Changed state, selection index, label and country abbreviation are all found by matching
 * key against the options. Title and icon depend only on the filter name.
 */
package com.ixnotor.search.filter_box

import com.ixnotor.core.R
import com.ixnotor.data.search.data_source.remote.model.SearchInitData

data class FilterItem(
    val name: String,
    var key: String?,
    val defaultKey: String?,
    val options: List<SearchInitData.Option>?
) {
    /**
     * Two nulls count as unchanged, so a filter with neither key nor default is not counted by
     * filterCount.
     */
    fun isChanged(): Boolean = key != defaultKey

    private fun getOption(): SearchInitData.Option? = options?.find { it.key == key }

    /**
     * Returns -1 when no option has the current key or options is null.
     */
    fun getSelectedOptionIndex(): Int = options?.indexOfFirst { it.key == key } ?: -1

    fun getCountryAbbr(): String? = getOption()?.abr

    /**
     * Prefers labelSelected over label and appends a positive count, e.g. label "USA" with count
     * 12 gives "USA (12)"; a count of 0 leaves the label alone.
     */
    fun getLabel(): String? {
        val label = getOption()?.labelSelected ?: getOption()?.label
        val count = getOption()?.count ?: 0
        return if (count > 0) "$label ($count)" else label
    }

    /**
     * Unknown names get an empty title.
     */
    fun getTitle(): String {
        return when (name) {
            "language" -> "Language"
            "verification" -> "ID verification"
            "clicks" -> "Visitors"
            "traffic" -> "Traffic from"
            "online" -> "Last seen"
            "repeat" -> "Repeat orders"
            "niche" -> "Niche"
            "price" -> "Max price"
            "sales" -> "Got sales"
            "ratings" -> "Ratings"
            else -> ""
        }
    }

    /**
     * Unknown names get 0 in place of a drawable id.
     */
    fun getIconRes(): Int {
        return when (name) {
            "language" -> R.drawable.ud_tongue_14
            "verification" -> R.drawable.ud_verify_star_14
            "clicks" -> R.drawable.ud_compass_14
            "traffic" -> R.drawable.ud_earth_globe_14
            "online" -> com.ixnotor.search.R.drawable.search_online_marker
            "repeat" -> R.drawable.ud_rotate_14
            "niche" -> R.drawable.ud_seller_setup_14
            "price" -> R.drawable.ud_dollar_simple_14
            "sales" -> R.drawable.ud_dollar_14
            "ratings" -> R.drawable.ud_thumbs_up_14
            else -> 0
        }
    }

    fun selectOptionAt(index: Int) {
        // An index outside the options, or null options, clears the key, and the filter then
        // counts as changed unless its default is null too.
        setKey(options?.getOrNull(index)?.key)
    }

    private fun setKey(key: Any?) {
        this.key = key?.toString()
    }
}
