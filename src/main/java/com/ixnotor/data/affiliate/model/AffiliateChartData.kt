/*
 * Immutable value with click and registration counts for a date range whose ends may both be null.
 */
package com.ixnotor.data.affiliate.model

import org.joda.time.DateTime

data class AffiliateChartData(val dateFrom: DateTime?, val dateTo: DateTime?, val clicks: Int, val regs: Int)
