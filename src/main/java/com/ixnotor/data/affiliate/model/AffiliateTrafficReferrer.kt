/*
 * Per-referrer affiliate traffic row: hit, click and registration counts plus an optional amount.
 */
package com.ixnotor.data.affiliate.model

import java.math.BigDecimal

data class AffiliateTrafficReferrer(
    val id: Int,
    val name: String?,
    val isNoReferrer: Boolean,
    val affAmount: BigDecimal?,
    val hits: Int,
    val clicks: Int,
    val regs: Int,
    val url: String?,
) {
    /**
     * Body-level flags like this one stay outside data-class equality and `copy`.
     */
    var isTotals: Boolean = false
    var index: Int = 0
}
