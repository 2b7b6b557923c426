/*
 * Wraps a solo-deal post API model and turns its numbers into display strings, recomputed on every
 * property read. Counts go through a default decimal formatter, and money strings are parsed into
 * BigDecimal and formatted with two decimals. Ratios are per-order averages rounded to two places.
 */
package com.ixnotor.profile.solo_deal_stats

import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import java.math.BigDecimal

class SoloDealStatsModel(private val post: SoloDealPostApiModel) {

    /**
     * Two-decimal pattern for the String overload; the Int overload builds its own formatter with
     * no pattern.
     */
    private val df = createDecimalFormatter("0.00")

    val orders get() = format(post.cntOrders)
    val clicksSold get() = format(post.cntClicks)
    /**
     * A null amount becomes an empty string, which BigDecimal rejects, so the catch in
     * format(String) falls back to zero.
     */
    val avgOrder get() = formatCurrency(post.avgOrder ?: "")
    val views get() = format(post.cntViews)
    val earned get() = formatCurrency(post.earned ?: "")

    /**
     * The guard prevents division by zero; e.g. 250 views over 4 orders gives "62.50", and the
     * comma replace keeps a dot in locales that use a decimal comma.
     */
    val viewsPerOrder
        get() = if (post.cntOrders > 0)
            String.format("%.2f", post.cntViews / post.cntOrders.toDouble()).replace(',', '.')
        else
            "0"

    val clicksAverage
        get() = if (post.cntOrders > 0)
            String.format("%.2f", post.cntClicks / post.cntOrders.toDouble()).replace(',', '.')
        else
            "0"

    private fun format(v: Int): String {
        val df = createDecimalFormatter()
        return df.format(try {
            BigDecimal(v)
        } catch (e: Exception) {
            BigDecimal.ZERO
        })

    }

    private fun format(v: String): String {
        return df.format(try {
            BigDecimal(v)
        } catch (e: Exception) {
            BigDecimal.ZERO
        })

    }

    private fun formatCurrency(v: String): String {
        return "$" + format(v)
    }
}
