/*
 * Contents-menu header row, with an optional link used for highlighting.
 */
package com.ixnotor.help

class CategoryItem(
    val name: String?,
    val plink: String? = null
) : ContentsMenuItem()
