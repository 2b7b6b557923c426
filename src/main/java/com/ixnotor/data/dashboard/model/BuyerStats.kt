/*
 * Holds a buyer's order and delivery click totals, plus an optional per-period series of those
 * counts.
 */
package com.ixnotor.data.dashboard.model

import org.joda.time.DateTime

data class BuyerStats(
    val orderClicks: Int,
    val deliveryClicks: Int,
    val chartData: List<ChartData>?
) {
    data class ChartData(
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val orderClicks: Int,
        val deliveryClicks: Int
    )
}
