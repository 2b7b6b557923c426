/*
 * Immutable data class of channel, message and author ids, all Long.
 */
package com.ixnotor.data.events

data class ChatMessageUpdatedEvent(
        val channelId: Long,
        val messageId: Long,
        val idUserAuthor: Long
)
