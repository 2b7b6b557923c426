/*
 * Room queries over the notification table, which holds one row per message keyed by messageId.
 * The full list comes back newest first, while one channel's unread rows come back oldest first.
 * Every read-marking and snippet update also sets isUpdated, so changed rows stay marked even
 * after they become read.
 */
package com.ixnotor.chat.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface NotificationDao {
    @Query("SELECT * FROM notification ORDER BY timestamp DESC")
    fun selectAll(): List<NotificationItem>

    @Query("SELECT * FROM notification WHERE channelId = :channelId AND NOT isRead ORDER BY timestamp")
    fun selectUnread(channelId: Long): List<NotificationItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NotificationItem)

    @Query("DELETE FROM notification WHERE messageId = :messageId")
    fun deleteByMessageId(messageId: Long)

    @Query("DELETE FROM notification WHERE channelId = :channelId AND isRead")
    fun deleteRead(channelId: Long)

    /**
     * Marks unread rows at or before the cutoff: with timestamp 100, rows at 90 and 100 become
     * read and a row at 110 stays unread.
     */
    @Query("UPDATE notification SET isRead = 1, isUpdated = 1 WHERE channelId = :channelId AND timestamp <= :timestamp AND NOT isRead")
    fun setRead(channelId: Long, timestamp: Long)

    @Query("UPDATE notification SET isRead = 1, isUpdated = 1 WHERE NOT isRead")
    fun markReadAll()

    @Query("UPDATE notification SET isRead = 1, isUpdated = 1 WHERE messageId = :messageId AND NOT isRead")
    fun setRead(messageId: Long)

    /**
     * This is the opposite range from setRead: with timestamp 100, rows at 100 and 110 are marked
     * and a row at 90 is not.
     */
    @Query("UPDATE notification SET isRead = 1, isUpdated = 1 WHERE channelId = :channelId AND NOT isRead AND timestamp >= :timestamp")
    fun setOwnRead(channelId: Long, timestamp: Long)

    @Query("UPDATE notification SET snippet = :snippet, isUpdated = 1 WHERE messageId = :messageId")
    fun updateSnippet(messageId: Long, snippet: String)

    /**
     * Skips rows whose authorId is 0, and returns null when no other row exists in the channel.
     */
    @Query("SELECT * FROM notification WHERE channelId = :channelId AND authorId != 0 ORDER BY timestamp DESC LIMIT 1")
    fun getLastPartnerMessage(channelId: Long): NotificationItem?
}
