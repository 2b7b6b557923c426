/*
 * Pairs an optional key with an optional label, and either may be null.
 */
package com.ixnotor.data.base

data class ClickOption(
    val key: String?,
    val label: String?
)
