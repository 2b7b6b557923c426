/*
 * Immutable set of three boolean flags, compared and copied as one data-class value.
 */
package com.ixnotor.data.affiliate.model

data class AffiliateInitData(val isReferrals: Boolean, val isTraffic: Boolean, val isEarnings: Boolean)
