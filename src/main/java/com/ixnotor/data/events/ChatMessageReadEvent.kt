/*
 * Immutable data class with a nullable read DateTime plus channel and author ids.
 */
package com.ixnotor.data.events

import org.joda.time.DateTime

data class ChatMessageReadEvent(
        val readDate: DateTime?,
        val channelId: Long,
        val idUserAuthor: Long
)
