/*
 * Immutable record of a menu entry: sname, two nullable values and an isDenied flag.
 */
package com.ixnotor.data.app.data_source.model

data class MenuItem(
    val sname: String?,
    val primaryValue: String?,
    val secondaryValue: String?,
    val isDenied: Boolean,
)
