/*
 * A user profile that Gson fills from JSON, with each field mapped to its JSON key by
 * @SerializedName. Implementing Serializable lets a whole profile be written out with Java
 * serialization. Most yes/no flags are Int values, and the derived getters treat only 1 as set.
 * Those getters pick seller or buyer rating counts, turn the repeat-order percent text into a
 * number, and give a non-null role.
 */
package com.ixnotor.udimiapp.profile.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Profile(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("fullname") val fullName: String?,
        @SerializedName("last_seen") val lastSeen: Date?,
        @SerializedName("is_online") @get:JvmName("getIs_online") val isOnline: Int,
        @SerializedName("is_spam") @get:JvmName("getIsSpam") @set:JvmName("setIsSpam") var isSpam: Int,
        @SerializedName("aboutme") val aboutMe: String?,
        @SerializedName("id") val id: String,
        @SerializedName("seller_rate_success")  val sellerRateSuccess: Int,
        @SerializedName("buyer_rate_success")   val buyerRateSuccess: Int,
        @SerializedName("seller_rate_fail")     val sellerRateFail: Int,
        @SerializedName("buyer_rate_fail")      val buyerRateFail: Int,
        @SerializedName("is_favourite") @get:JvmName("getIsFav") @set:JvmName("setIsFav") var isFavorite: Int,
        @SerializedName("is_blocked") @get:JvmName("getIsBlock") @set:JvmName("setIsBlock") var isBlocked: Int,
        @SerializedName("is_hidden") @get:JvmName("getIsHidden") @set:JvmName("setIsHidden") var isHidden: Int,
        @SerializedName("is_seller_active") @get:JvmName("getIsSellerActive") val isSellerActive: Int,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("country_name") val countryName: String?,
        @SerializedName("country_abbr") val countryAbbr: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("profileSolos") val profileSolos: ProfileSolos,
        @SerializedName("sales_percent") val salesPercent: Int,
        @SerializedName("uid_profile") val uidProfile: String?,
        @SerializedName("uid") val uid: String?,
        @SerializedName("role") private val _role: String?,
        @SerializedName("is_verified") val isVerified: Int,
        @SerializedName("is_prime") val isPrime: Int,

        @SerializedName("last_seen_text") val lastSeenText: String?,
        @SerializedName("allow_send_special_offer") val allowSendSpecialOffer: Boolean,
        @SerializedName("hash") val hash: String?,
        @SerializedName("custom_timezone") val customTimezone: String?,
        @SerializedName("repeatable_orders_percent") private val _repeatableOrdersPercent: String?,
        @SerializedName("accept_in") val acceptIn: String?,
        @SerializedName("click_price") val clickPrice: Int?,
        @SerializedName("accept_in_words") val acceptInWords: ProfileAcceptInWord?
        ) : Serializable {

    val profileAvatar get() = avatar
    val profileUid get() = uidProfile

    // Only an isSellerActive value of exactly 1 selects the seller count. For example, 1 returns
    // sellerRateSuccess, while 0 or any other value returns buyerRateSuccess.
    val userRateSuccess: Int
        get() = when {
            isSellerActive == 1 -> sellerRateSuccess
            else -> buyerRateSuccess
        }

    // A null value gives 0 and "40" gives 40. Text that is not a whole number, such as "40.5",
    // makes toInt throw NumberFormatException.
    val repeatableOrdersPercent: Int
        get() = if(_repeatableOrdersPercent != null) _repeatableOrdersPercent.toInt() else 0

    // Uses the same isSellerActive == 1 rule as userRateSuccess, so the success and fail counts
    // always come from the same side.
    val userRateFail: Int
        get() = when {
            isSellerActive == 1 -> sellerRateFail
            else -> buyerRateFail
        }

    // A missing role becomes an empty string, so callers never deal with null.
    val role: String
        get() = _role ?: ""

}
