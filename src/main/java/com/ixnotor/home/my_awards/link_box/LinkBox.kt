/*
 * Holds the title, content and optional link shown in one link box item.
 */
package com.ixnotor.home.my_awards.link_box

data class LinkBox(
    val title: String?,
    val content: String?,
    val link: String?,
)
