/*
 * Holds one user's profile, filled by Gson from the JSON keys named in each @SerializedName.
 * Rating counts, price and counters arrive as Ints, while text fields may be null. fullName swaps
 * in a placeholder for a missing name, and the getPerson accessors pass name, avatar, online flag
 * and id through unchanged.
 */
package com.ixnotor.udimiapp.model

import com.google.gson.annotations.SerializedName

data class IxnotorUser(@SerializedName("fullname") private val _fullName: String?,
                     @SerializedName("avatar") val avatar: String?,
                     @SerializedName("last_seen") val lastSeen: String?,
                     @SerializedName("is_online") val isOnline: Int,
                     @SerializedName("seller_rate_success") val sellerRateSuccess: Int,
                     @SerializedName("seller_rate_fail") val sellerRateFail: Int,
                     @SerializedName("buyer_rate_success") val buyerRateSuccess: Int,
                     @SerializedName("buyer_rate_fail") val buyerRateFail: Int,
                     @SerializedName("aboutme") val aboutMe: String?,
                     @SerializedName("click_price") val clickPrice: Int,
                     @SerializedName("id_partner") val idUser: String,
                     @SerializedName("uid_profile") val uidProfile: String?,
                     @SerializedName("sales_percent") val salesPercent: Int,
                     @SerializedName("cnt_friends") val cntFriends: Int) {

    /**
     * A null or empty raw name such as "" yields "New Member", and any other value is returned as
     * is, so fullName is never null.
     */
    val fullName: String get() = _fullName.let { if (it.isNullOrEmpty()) { "New Member" } else it }

    /** The names of the old friends list (AdapterFriends). */
    fun getPersonFullname() = fullName
    fun getPersonAvatar() = avatar
    fun getPersonIsOnline() = isOnline
    /**
     * The id comes from the "id_partner" key, not from "uid_profile".
     */
    fun getUserID() = idUser

}
