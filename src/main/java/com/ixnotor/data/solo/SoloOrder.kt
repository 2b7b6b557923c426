/*
 * Pairs a date-time with a click count, serialised by SoloOrderJsonBuilder.
 */
package com.ixnotor.data.solo

import org.joda.time.DateTime

data class SoloOrder(
    val date: DateTime,
    val clicks: Int
)
