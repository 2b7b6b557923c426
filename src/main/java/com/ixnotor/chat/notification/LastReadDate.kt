/*
 * Room entity storing one last-read timestamp per channel, keyed by channelId.
 */
package com.ixnotor.chat.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class LastReadDate(
    @PrimaryKey
    val channelId: Long,
    val timestamp: Long
)
