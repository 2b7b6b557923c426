/*
 * A recent query row whose id drives deletion through the delegate.
 */
package com.ixnotor.help.help_center.search_popup

class SearchQueryItem(
    val id: Long,
    val text: CharSequence
) : SearchPopupItem
