/*
 * Holds thank-you page content: optional items, saved amount, and Joda-Time start, end and renewal
 * dates.
 */
package com.ixnotor.data.prime

import org.joda.time.DateTime

data class PrimeThankYouPageData(
    val items: List<Item>?,
    val savedAmount: String?,
    val dateFrom: DateTime?,
    val dateUntil: DateTime?,
    val dateRenewal: DateTime?
) {
    data class Item(
        val uid: String?,
        val title: String?,
        val texts: List<String>?
    )
}
