/*
 * Holds seller totals for searches, visits, order clicks and an optional earned amount, plus
 * optional chart points of clicks per date range.
 */
package com.ixnotor.data.dashboard.model

import org.joda.time.DateTime
import java.math.BigDecimal

data class SellerStats (
    val profileStatsSearches: Int,
    val profileStatsVisits: Int,
    val orderClicks: Int,
    val earned: BigDecimal?,
    val chartData: List<ChartData>?
) {
    /**
     * Range dates may be null, but the click counts may not.
     */
    data class ChartData(
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val orderClicks: Int,
        val deliveryClicks: Int
    )
}
