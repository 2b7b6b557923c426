/*
 * Immutable value pairing a nullable date with its click, opt-in and sales counts.
 */
package com.ixnotor.data.affiliate.model

import org.joda.time.DateTime

data class AffiliateClickDate(val dta: DateTime?, val count: Int, val optins:Int, val sales:Int)
