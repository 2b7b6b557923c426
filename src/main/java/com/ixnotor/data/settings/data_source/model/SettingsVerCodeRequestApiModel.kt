/*
 * Immutable holder for a verification code request: an Int maxLenght, nullable phone fields and
 * uid, and a nullable Joda dtaExpireResend.
 */
package com.ixnotor.data.settings.data_source.model

import org.joda.time.DateTime

data class SettingsVerCodeRequestApiModel(
    val maxLenght: Int,
    val phoneCode: String?,
    val phoneNumber: String?,
    val uid: String?,
    val dtaExpireResend: DateTime?
)
