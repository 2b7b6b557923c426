/*
 * Bundles profile data: an availability flag with an optional reason, optional user details and an
 * optional post. UserInfo gives every field a default of null or false, so callers can build it
 * with only the values they have. Its nested Location wraps an optional country.
 */
package com.ixnotor.data.profile.data_source.model

import com.ixnotor.data.base.Achievements
import com.ixnotor.data.base.PartnerContext
import com.ixnotor.data.base.RepeatOrdersRate
import com.ixnotor.data.base.SalesPercent
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel

/**
 * Nothing here ties unavailableReason or userInfo to isAvailable, so any combination of values can
 * occur.
 */
data class ProfileTop(
    val isAvailable: Boolean,
    val unavailableReason: String?,
    val userInfo: UserInfo?,
    val post: SoloDealPostApiModel?
) {
    // region USER INFO
    data class UserInfo(
        val user: User? = null,
        val isSeller: Boolean = false,
        val salesPercent: SalesPercent? = null,
        val repeatOrdersRate: RepeatOrdersRate? = null,
        val achievements: Achievements? = null,
        val clickPrice: String? = null,
        val aboutme: String? = null,
        val location: Location? = null,
        val partnerContext: PartnerContext? = null,
        val isLongTimeAgoLogin: Boolean = false
    ) {

        // endregion
        // region USER LOCATION
        data class Location(
            val country: Country?
        )
        // endregion
    }
}
