package com.ixnotor.udimiapp.affiliates.network.response

import com.google.gson.annotations.SerializedName

/**
 * Earnings over fromDate..toDate (yyyy-MM-dd): a point a day in the graph, and a row a month.
 */
class EarningStatsData {
    var sortingPosition: Int = 0
    var fromDate: String? = null
    var toDate: String? = null
    @SerializedName("graph")
    var earningStatsGraph: EarningStatsGraph? = null
    var months: ArrayList<EarningStatsMonth>? = null
}

class EarningStatsGraph(
    @SerializedName("x") val _xData: ArrayList<String>?,
    @SerializedName("earned") val earnedData: ArrayList<Float>?,
    @SerializedName("payments") val paymentsData: ArrayList<Float>?,
)

/**
 * timestamp is in seconds.
 */
class EarningStatsMonth(
    val timestamp: Long,
    val solosCount: Int,
    val solosSum: Float,
    val paymentsCount: Int,
    val paymentsSum: Float,
    val earn: Float,
)
