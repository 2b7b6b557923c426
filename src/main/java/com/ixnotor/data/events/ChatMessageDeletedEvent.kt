/*
 * Immutable data class with a channel id, a nullable list of message ids and an author id.
 */
package com.ixnotor.data.events

data class ChatMessageDeletedEvent(
        val channelId: Long,
        val messageIds: List<Long>?,
        val idUserAuthor: Long
)
