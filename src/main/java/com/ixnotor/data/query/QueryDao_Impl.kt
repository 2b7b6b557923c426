/*
 * Implements QueryDao with SQL written out against the queries table. Reads go through select,
 * which runs a parameterised query on Dispatchers.IO and maps each cursor row into a QueryItem.
 * Writes go through write, which runs a block against the writable database on Dispatchers.IO.
 * insert and update share values for the column mapping.
 */
package com.ixnotor.data.query

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What Room would generate for QueryDao, in plain form; the table is
 * queries(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, query TEXT NOT NULL, dta INTEGER NOT NULL, type TEXT NOT NULL).
 */
@Suppress("ClassName")
class QueryDao_Impl(private val db: RoomDatabase) : QueryDao {

    /**
     * The caller supplies the LIKE pattern itself, so "ab%" matches "abc" while a plain "ab"
     * matches only "ab". Rows come newest dta first, at most 30.
     */
    override suspend fun selectRecent(q: String, type: String): List<QueryItem> =
        select("SELECT * FROM queries WHERE query like ? and type = ? ORDER BY dta DESC LIMIT 30", q, type)

    /**
     * Exact match on both columns; the newest row wins, and no match gives null.
     */
    override suspend fun find(q: String, type: String): QueryItem? =
        select("SELECT * FROM queries WHERE query = ? and type = ? ORDER BY dta DESC LIMIT 1", q, type).firstOrNull()

    /**
     * CONFLICT_REPLACE overwrites a row that already has the same id instead of failing.
     */
    override suspend fun insert(item: QueryItem) = write { it.insert("queries", SQLiteDatabase.CONFLICT_REPLACE, values(item)) }

    override suspend fun update(item: QueryItem) =
        write { it.update("queries", SQLiteDatabase.CONFLICT_REPLACE, values(item), "id = ?", arrayOf(item.id)) }

    /**
     * An id with no row deletes nothing and raises no error.
     */
    override suspend fun deleteById(id: Long) = write { it.delete("queries", "id = ?", arrayOf(id)) }

    // An id of 0 is left out, so SQLite generates the key.
    private fun values(item: QueryItem) = ContentValues().apply {
        if (item.id != 0L) put("id", item.id)
        put("query", item.query.toString())
        put("dta", item.dta)
        put("type", item.type)
    }

    private suspend fun write(block: (SupportSQLiteDatabase) -> Any) {
        withContext(Dispatchers.IO) { block(db.openHelper.writableDatabase) }
    }

    /**
     * use closes the cursor even if mapping throws. The sequence ends at the first null, so an
     * empty result gives an empty list.
     */
    private suspend fun select(sql: String, vararg args: String): List<QueryItem> = withContext(Dispatchers.IO) {
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            generateSequence {
                // moveToNext returns false past the last row, and the null ends the sequence.
                if (!c.moveToNext()) null
                else QueryItem(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("query")),
                    c.getLong(c.getColumnIndexOrThrow("dta")), c.getString(c.getColumnIndexOrThrow("type")))
            }.toList()
        }
    }
}
