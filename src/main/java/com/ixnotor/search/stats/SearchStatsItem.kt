/*
 * Carries the search query and seller flags that decide which notices the stats row shows.
 */
package com.ixnotor.search.stats

data class SearchStatsItem(
    val searchQuery: String?,
    private val isSeller: Boolean,
    private val isPromoted: Boolean
) {
    var searchableWarning: Boolean = false
    var noSellersByKeyword: Boolean = false

    val grabBestSpotVisible: Boolean
        get() {
            // True only for an unpromoted seller whose query is null or empty.
            return !isPromoted && isSeller && searchQuery.isNullOrEmpty()
        }
}
