package com.ixnotor.udimiapp.affiliates.network.response

import com.google.gson.annotations.SerializedName

/**
 * Traffic over fromDate..toDate (yyyy-MM-dd): clicks and signups a day, and the top referrer urls.
 */
class TrafficStatsData {
    var sortingPosition: Int = 0
    var fromDate: String? = null
    var toDate: String? = null
    @SerializedName("graph")
    var trafficStatsGraph: TrafficStatsGraph? = null
    @SerializedName("urls")
    var trafficStatsUrls: ArrayList<TrafficStatsUrl>? = null
}

class TrafficStatsGraph(
    @SerializedName("x") val _xData: ArrayList<String>?,
    @SerializedName("clicks") val _yData: ArrayList<Float>?,
    @SerializedName("regs") val regsData: ArrayList<Float>?,
)

/**
 * clicks are unique visitors, hits all visits.
 */
class TrafficStatsUrl(
    val url: String?,
    val clicks: Int,
    val hits: Int,
    val regs: Int,
    val profit: Float,
)
