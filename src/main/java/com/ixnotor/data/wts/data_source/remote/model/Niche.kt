/*
 * Niche record whose id and isDefault are required and whose two name strings may be null.
 */
package com.ixnotor.data.wts.data_source.remote.model

data class Niche(
    val id: Int,
    val sname: String?,
    val name: String?,
    val isDefault: Boolean
)
