/*
 * Wraps an ordered list of per-date click records, which may be empty.
 */
package com.ixnotor.data.affiliate.model

data class AffiliateClickDates(val dates: List<AffiliateClickDate>)
