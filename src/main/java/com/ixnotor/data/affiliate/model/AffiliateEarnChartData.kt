/*
 * Immutable value with a count and a nullable amount string for a nullable date range.
 */
package com.ixnotor.data.affiliate.model

import org.joda.time.DateTime

data class AffiliateEarnChartData(val dateFrom: DateTime?, val dateTo: DateTime?, val count: Int, val amount: String?)
