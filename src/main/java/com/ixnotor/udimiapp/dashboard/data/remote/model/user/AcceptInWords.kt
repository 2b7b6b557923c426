/*
 * A numeric value paired with a unit string; either may be null.
 */
package com.ixnotor.udimiapp.dashboard.data.remote.model.user

data class AcceptInWords(val value: Int?, val unit: String?)
