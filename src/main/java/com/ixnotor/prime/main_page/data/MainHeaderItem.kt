/*
 * List entry carrying the header row's nullable price string.
 */
package com.ixnotor.prime.main_page.data

internal class MainHeaderItem(
    val price: String?
) : MainListItem
