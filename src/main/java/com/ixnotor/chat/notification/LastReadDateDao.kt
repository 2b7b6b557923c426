/*
 * Room queries over the lastreaddate table, holding one read timestamp per channel.
 */
package com.ixnotor.chat.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface LastReadDateDao {
    @Query("SELECT timestamp FROM lastreaddate WHERE channelId = :channelId")
    fun get(channelId: Long): Long

    /**
     * REPLACE overwrites any existing row for the same channelId, so this also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: LastReadDate)

    /**
     * Unlike insert, this changes nothing when the channel has no row yet.
     */
    @Query("UPDATE lastreaddate SET timestamp = :timestamp WHERE channelId = :channelId")
    fun update(channelId: Long, timestamp: Long)

    /**
     * Sets the same timestamp on every existing channel row and adds none.
     */
    @Query("UPDATE lastreaddate SET timestamp = :timestamp")
    fun markReadAll(timestamp: Long)
}
