/*
 * Restore password screen holding the token that passed validation and logout.
 */
package com.ixnotor.auth

class RestorePasswordScreen(val token: String) : Screen()
