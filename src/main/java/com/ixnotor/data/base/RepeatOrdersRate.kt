/*
 * Holds a repeat-customer percentage and builds a hint text whose wording depends on whether the
 * value is zero.
 */
package com.ixnotor.data.base

data class RepeatOrdersRate(
    val value: Int,
    val repeatableOrdersEmptyLimit: Int
) {
    /**
     * A value of 0 gives the not-enough-information text with repeatableOrdersEmptyLimit in it, so
     * a limit of 10 reads "at least 10 unique buyers".
     */
    val hint
        get() = if (value == 0)
            """
                Percent of repeat customers.
                
                There is not enough information. You need at least $repeatableOrdersEmptyLimit unique buyers which have placed orders within the last year.
            """.trimIndent()
        else
           "Percent of repeat customers.\n" +
            "\n" +
            "* Calculated for latest unique buyers which have placed orders within the last year\n" +
                   "* Only 2 repeated orders per buyer are taken into calculation\n" +
                   "\n" +
                   "Example: 20% means that from 100 latest buyers, 20 buyers made more than one order."
}
