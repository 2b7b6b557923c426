/*
 * Holds top-level links plus a menu that groups page links under category links.
 */
package com.ixnotor.data.help.model

data class InitPageApiModel(
    val links: List<LinkItem>?,
    val menu: List<MenuItem>?
) {
    data class MenuItem(
        val cat: LinkItem?,
        val pages: List<LinkItem>?
    )
}
