/*
 * Screen shown after a password reset succeeds, carrying the given mailbox.
 */
package com.ixnotor.auth

class ResetPasswordSuccessScreen(val mailbox: String) : Screen()
