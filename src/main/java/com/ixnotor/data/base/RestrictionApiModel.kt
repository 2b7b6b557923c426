/*
 * Carries an optional restriction text and uid, both nullable.
 */
package com.ixnotor.data.base

data class RestrictionApiModel(
    val text: String?,
    val uid: String?,
)
