/*
 * Single-method contract for regenerating a token; the implementation decides how.
 */
package com.ixnotor.core

interface FcmHelper {
    fun regenerateToken()
}
