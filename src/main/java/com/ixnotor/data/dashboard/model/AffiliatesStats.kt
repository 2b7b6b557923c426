/*
 * Holds affiliate clicks, registrations and earnings with per-period chart points, and builds
 * sparse axis labels for those points.
 */
package com.ixnotor.data.dashboard.model

import java.math.BigDecimal
import java.util.Locale
import org.joda.time.DateTime

data class AffiliatesStats(
    val clicks: Int,
    val regs: Int,
    val earnings: BigDecimal?,
    val chartData: List<ChartData>?
) {
    data class ChartData(
        val dateFrom: DateTime?,
        val dateTo: DateTime?,
        val clicks: Int,
        val regs: Int
    )

    /**
     * Returns one label per chart point, so labels line up with the chart data by index.
     */
    fun getChartLabels(): MutableList<String> {
        val out = mutableListOf<String>()
        /**
         * A point with null dateFrom gets an empty label but still counts toward the spacing.
         */
        chartData?.forEach { data ->
            out += data.dateFrom?.toString("d MMM", Locale.US).orEmpty()
        }
        // преобразуем список вида "12 окт" в вид "" или "12 окт"
        val interval = findInterval(out.size)
        /**
         * Keeps every interval-th label from index 0 and blanks the rest; 12 points give interval
         * 3, so indices 0, 3, 6 and 9 keep text.
         */
        var sinceLastLabel = 0
        out.forEachIndexed { index, s ->
            if (sinceLastLabel == 0 || sinceLastLabel == interval) {
                sinceLastLabel = 0
            } else {
                out[index] = ""
            }
            sinceLastLabel++
        }
        /**
         * Blanks the final label even when the spacing kept it; with one point, index 0 is cleared
         * and no label shows. An empty list is skipped.
         */
        if (out.lastIndex < out.size && out.lastIndex >= 0) {
            out[out.lastIndex] = ""
        }

        return out
    }

    /**
     * Returns the smallest n of at least 1 with n * 5 >= outSize, capping shown labels near five:
     * 12 gives 3, 5 gives 1, 0 gives 1.
     */
    private fun findInterval(outSize: Int): Int {
        val limit = 5
        var last = 1
        while (true) {
            if (last * limit >= outSize) {
                return last
            }
            last++
        }
    }
}
