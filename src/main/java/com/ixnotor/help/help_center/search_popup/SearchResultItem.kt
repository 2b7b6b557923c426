/*
 * A preview search result row in which every field may be null.
 */
package com.ixnotor.help.help_center.search_popup

class SearchResultItem(
    val uid: String?,
    val category: CharSequence?,
    val title: CharSequence?,
    val snippet: CharSequence?
) : SearchPopupItem
