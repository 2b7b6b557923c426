/*
 * Holds a guest count plus optional chart points counting searches and visits per date range.
 */
package com.ixnotor.data.dashboard.model

import org.joda.time.DateTime

data class ProfileStats (
    val guestsCount: Int,
    val chartData: List<ChartData>?
) {
    /**
     * searchVisible is the only mutable field, so it can change after the point is built.
     */
    data class ChartData(
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val countSearches: Int,
        val countVisits: Int,
        var searchVisible: Boolean
    )
}
