/*
 * Stores download tasks tied to message ids in file_download_task and rebuilds them as
 * FileDownloadTask objects. Each suspend method moves its work onto Dispatchers.IO through io,
 * while peek runs on the caller's thread. Every read goes through select, which maps only the
 * first row of a result. Booleans are written as integers and dates as epoch milliseconds, and
 * select turns both back the same way.
 */
package com.ixnotor.udimiapp.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ixnotor.chat.data.FileDownloadTaskDao
import com.ixnotor.chat.model.FileDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * What Room would generate for FileDownloadTaskDao, in plain form, over the table
 * file_download_task (AppDatabase_Impl creates it). peek gives the oldest task.
 */
@Suppress("ClassName")
class FileDownloadTaskDao_Impl(private val db: RoomDatabase) : FileDownloadTaskDao {

    /**
     * An id of 0 is left out so SQLite assigns the next AUTOINCREMENT value. Any other id, under
     * CONFLICT_REPLACE, overwrites the row with that id. The return value is the row id, or -1 if
     * the insert fails.
     */
    override suspend fun insert(task: FileDownloadTask): Long = io {
        db.openHelper.writableDatabase.insert("file_download_task", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            if (task.id != 0L) put("id", task.id)
            put("messageId", task.messageId)
            put("url", task.url)
            put("saveToDownloads", task.saveToDownloads)
            put("localStorageFileName", task.localStorageFileName)
            put("tempFileUri", task.tempFileUri)
            put("fileUri", task.fileUri)
            put("fileSize", task.fileSize)
            put("isCancelled", task.isCancelled)
            // Stored as epoch milliseconds; select rebuilds it with DateTime.
            put("dtaCreate", task.dtaCreate.millis)
        })
    }

    override suspend fun deleteByMessageId(id: Long) {
        // Removes every task row carrying that messageId.
        io { db.openHelper.writableDatabase.delete("file_download_task", "messageId = ?", arrayOf(id)) }
    }

    override suspend fun getByMessageId(id: Long): FileDownloadTask? =
        io { select("SELECT * FROM file_download_task WHERE messageId = ? LIMIT 1", id) }

    override suspend fun count(): Int = io {
        // The fallback of 0 covers a cursor that has no row.
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM file_download_task")).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override suspend fun cancel(messageId: Long) {
        io {
            // Sets isCancelled on every row with that messageId, not only the first.
            db.openHelper.writableDatabase.update("file_download_task", SQLiteDatabase.CONFLICT_REPLACE,
                ContentValues().apply { put("isCancelled", true) }, "messageId = ?", arrayOf(messageId))
        }
    }

    /**
     * When no task exists for the message, it counts as not cancelled.
     */
    override suspend fun isCancelled(messageId: Long): Boolean = io { getByMessageId(messageId)?.isCancelled ?: false }

    /**
     * Not a suspend function, so the query runs on whatever thread calls it.
     */
    override fun peek(): FileDownloadTask? = select("SELECT * FROM file_download_task ORDER BY id LIMIT 1")

    private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * Returns null when nothing matches. Only the first row is mapped, and use closes the cursor
     * even if a column lookup throws.
     */
    private fun select(sql: String, vararg args: Any): FileDownloadTask? = db.query(SimpleSQLiteQuery(sql, args)).use { c ->
        if (!c.moveToFirst()) null else FileDownloadTask().apply {
            id = c.long("id")
            messageId = c.long("messageId")
            url = c.getString(c.getColumnIndexOrThrow("url"))
            saveToDownloads = c.long("saveToDownloads") != 0L
            localStorageFileName = c.getString(c.getColumnIndexOrThrow("localStorageFileName"))
            tempFileUri = c.getString(c.getColumnIndexOrThrow("tempFileUri"))
            fileUri = c.getString(c.getColumnIndexOrThrow("fileUri"))
            fileSize = c.long("fileSize")
            isCancelled = c.long("isCancelled") != 0L
            dtaCreate = DateTime(c.long("dtaCreate"))
        }
    }

    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
}
