/*
 * Signup screen; its captcha flag comes from the check before showing.
 */
package com.ixnotor.auth

class SignupScreen(needCaptha: Boolean = false) : ScreenWithCaptcha(needCaptha)
