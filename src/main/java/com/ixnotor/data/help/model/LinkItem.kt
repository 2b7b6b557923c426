/*
 * A link entry used for categories, menu pages and top-level links, with every field nullable.
 */
package com.ixnotor.data.help.model

data class LinkItem(
    val name: String?,
    val description: String?,
    val icon: String?,
    val link: String?,
    val plink: String?
)
