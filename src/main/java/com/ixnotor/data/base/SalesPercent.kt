/*
 * Holds a sales percentage with two count limits and builds the help text shown for it. The
 * wording depends on whether the percentage is zero.
 */
package com.ixnotor.data.base

data class SalesPercent(
    val value: Int,
    val gotSalesSolosLimit: Int,
    val gotSalesSolosEmptyLimit: Int,
) {
    /**
     * A value of 0 picks the short text naming gotSalesSolosEmptyLimit; any other value picks the
     * longer text naming gotSalesSolosLimit. trimIndent removes the shared leading indentation
     * from the raw string.
     */
    val hint: String
        get() = if (value == 0) {
            """
                Percent of ratings where buyers report sales.
                
                Needs at least $gotSalesSolosEmptyLimit orders with "Got sales" or "No sales" ratings from buyers.
            """.trimIndent()
        } else {
            """
                Percent of ratings where buyers report sales.

                Included in calculation:
                * $gotSalesSolosLimit latest "Got sales" vs. "Got no sales" ratings

                Excluded from calculation:
                * "N/A sales or free site" type of ratings
                * Orders without a rating at all

                Example: 
                If a seller sold 100 solos, got 80 "N/A sales" ratings, 10 "Got sales" ratings and 10 "No sales" ratings, the ratio will be 50% only.
            """.trimIndent()
        }
}
