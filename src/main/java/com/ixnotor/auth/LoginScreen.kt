/*
 * Login screen; its captcha flag defaults to false unless set.
 */
package com.ixnotor.auth

class LoginScreen(needCaptha: Boolean = false) : ScreenWithCaptcha(needCaptha)
