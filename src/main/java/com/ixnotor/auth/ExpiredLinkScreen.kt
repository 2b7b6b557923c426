/*
 * Screen shown when a restore token is rejected with a 410 code.
 */
package com.ixnotor.auth

class ExpiredLinkScreen : Screen()
