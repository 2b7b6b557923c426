/*
 * Server reply to create-code and resend-code requests; every field except maxLength is nullable.
 */
package com.ixnotor.data.identity

import org.joda.time.DateTime

data class IdentityCheckApiModel(
    val maxLength: Int,
    val tp: String?,
    val email: String?,
    val phoneCode: String?,
    val phoneNumber: String?,
    val uid: String?,
    val dtaExpireResend: DateTime?,
)
