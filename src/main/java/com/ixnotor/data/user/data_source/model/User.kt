/*
 * Models a user record, with nested types for seller and buyer rating counts and for avatar image
 * variants. A few profile and presence fields are var and may change after construction.
 */
package com.ixnotor.data.user.data_source.model

import com.google.gson.JsonElement
import org.joda.time.DateTime

data class User(
    val id: Long,
    val uid: String?,
    val uidProfile: String?,
    val uidAff: String?,
    var fullname: String?,
    val email: String?,
    val isVerifiedFullname: Boolean,
    val avatar: Avatar?,
    val customTimezone: String?,
    val afterLoginPage: String?,
    var isOnline: Boolean,
    var dtaLastSeen: DateTime?,
    val isSeller: Boolean,
    var dtaReg: DateTime?,
    val ratings: UserRatings?,
    val hasPassword: Boolean,
    val attributesWithHighlights: JsonElement?
) {
    /**
     * Reads the "big" entry of the avatar's conversions map, and is null when the avatar, the map
     * or that key is missing.
     */
    val avatarUrl: String?
        get() = avatar?.conversionsImages?.get("big")

    data class UserRatings(
        val seller: Rating?,
        val buyer: Rating?
    ) {
        data class Rating(
            val success: Int,
            val fail: Int
        )
    }

    data class Avatar(
        val uuid: String?,
        val conversionsImages: Map<String, String>?
    )
}
