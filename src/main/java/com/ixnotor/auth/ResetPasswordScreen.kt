/*
 * Reset password screen, pushed above login or shown over StartScreen.
 */
package com.ixnotor.auth

class ResetPasswordScreen(needCaptha: Boolean = false) : ScreenWithCaptcha(needCaptha) {
}
