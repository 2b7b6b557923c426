/*
 * Sealed base, so every screen type is declared in this package.
 */
package com.ixnotor.auth

sealed class Screen
