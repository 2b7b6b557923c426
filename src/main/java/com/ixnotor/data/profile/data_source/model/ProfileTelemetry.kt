/*
 * Holds profile statistics; all fields except topTierPercent are nullable, so readers must handle
 * missing values.
 */
package com.ixnotor.data.profile.data_source.model

import java.math.BigDecimal
import org.joda.time.DateTime

data class ProfileTelemetry(
    val topTierPercent: Int,
    val filteredPercent: BigDecimal?,
    val filteredGlobalPercent: BigDecimal?,
    val lastSolos: List<Solo>?,
    val countries: List<Country>?
) {
    /**
     * Only globalPercent is var, so it can change after a Solo is built.
     */
    data class Solo(
        val date: DateTime?, val total: Int, val filtered: Int, val percent: Int, var globalPercent: Float,
    )
}
