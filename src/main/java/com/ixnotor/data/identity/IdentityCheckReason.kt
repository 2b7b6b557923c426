/*
 * Code reasons; createCode sends the lowercased name, e.g. "email_verification".
 */
package com.ixnotor.data.identity

enum class IdentityCheckReason {
    WITHDRAWAL_VERIFICATION,
    WITHDRAWAL_SETTINGS,
    EMAIL_VERIFICATION,
    PHONE_VERIFICATION,
}
