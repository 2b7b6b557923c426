/*
 * Holds a page of message data with cursors and link strings for other pages, all nullable,
 * defaulting to null.
 */
package com.ixnotor.chat.model

data class ChatHistory(val data: List<NMessage.Data>, val links: Links, val meta: Meta) {

    data class Meta(
        val nextCursor: String? = null,
        val prevCursor: String? = null
    )

    data class Links(
        val first: String? = null,
        val last: String? = null,
        val prev: String? = null,
        val next: String? = null
    )
}
