/*
 * Immutable data class pairing a channel id with a Boolean click flag, compared by value on both
 * fields.
 */
package com.ixnotor.data.events

data class ChatChannelDeletedEvent(
        val channelId: Long,
        val click: Boolean
)
