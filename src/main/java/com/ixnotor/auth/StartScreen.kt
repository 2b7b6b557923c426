/*
 * Base screen at the bottom of every rebuilt stack.
 */
package com.ixnotor.auth

class StartScreen : Screen()
