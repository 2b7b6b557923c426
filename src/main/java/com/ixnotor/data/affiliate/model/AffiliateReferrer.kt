/*
 * Holds one affiliate referrer record as an immutable data class: profile fields, status flags,
 * country and payment values, with nullable fields wherever a value may be absent.
 */
package com.ixnotor.data.affiliate.model

import com.ixnotor.data.profile.data_source.model.Country
import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class AffiliateReferrer(
    val id: Long,
    val fullname: String?,
    val avatar: User.Avatar?,
    val uidProfile: String?,
    val dtaReg: DateTime?,
    val isGone: Boolean,
    val isPrime: Boolean,
    val isHardcoded: Boolean,
    val isOnline: Boolean,
    val country: Country?,
    val referrer: String?,
    val sid: Any?,
    val lastPayment: DateTime?,
    val payment: Int,
    val spent: String?,
    val cut: String?
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts again at 0.
     */
    var index: Int = 0
}
