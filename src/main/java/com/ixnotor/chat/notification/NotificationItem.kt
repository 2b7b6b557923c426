/*
 * Room row for one message notification, keyed by messageId, holding author details, the snippet,
 * and the read and update flags that NotificationDao changes.
 */
package com.ixnotor.chat.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification")
internal data class NotificationItem(
    @PrimaryKey
    val messageId: Long,
    val channelId: Long,
    val snippet: String,
    val authorId: Long,
    val authorUid: String,
    val authorName: String,
    val authorAvatar: String?,
    val timestamp: Long,
    val isRead: Boolean,
    val isUpdated: Boolean
)
