/*
 * Room queries for saved search texts, each row tagged with a type string that every lookup
 * filters on. Results come newest first by dta: selectRecent returns at most 30 rows matching a
 * LIKE pattern, and find returns the newest exact match or null.
 */
package com.ixnotor.data.query

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QueryDao {
    /**
     * The caller builds the pattern; QueryDataSource wraps the typed text in percent signs so it
     * matches anywhere in the stored query.
     */
    @Query("SELECT * FROM queries WHERE query like :q and type = :type ORDER BY dta DESC LIMIT 30")
    suspend fun selectRecent(q: String, type: String): List<QueryItem>

    @Query("SELECT * FROM queries WHERE query = :q and type = :type ORDER BY dta DESC LIMIT 1")
    suspend fun find(q: String, type: String): QueryItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: QueryItem)

    /**
     * Replaces the row with the same primary key, so the item passed in must carry an existing id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: QueryItem)

    @Query("DELETE FROM queries WHERE id = :id")
    suspend fun deleteById(id: Long)
}
