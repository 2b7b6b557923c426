/*
 * Immutable data class of three Long ids for the message, the channel and the author.
 */
package com.ixnotor.data.events

data class ChatMessageCreatedEvent(
        val messageId: Long,
        val channelId: Long,
        val authorId: Long
)
