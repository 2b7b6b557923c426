/*
 * Open base for screens whose captcha flag can change while stacked.
 */
package com.ixnotor.auth

open class ScreenWithCaptcha(var needCaptha: Boolean) : Screen()
