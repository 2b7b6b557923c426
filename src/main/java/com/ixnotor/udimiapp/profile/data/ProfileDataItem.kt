package com.ixnotor.udimiapp.profile.data

/**
 * One section of the old profile list: type names the section ("BuyForm", "Rating", ...), data
 * holds what that section shows.
 */
data class ProfileDataItem(val type: String?, val data: Any?)
