/*
 * Declares suspending storage operations for download tasks keyed by message id, plus a
 * non-suspending peek that returns one task or null.
 */
package com.ixnotor.chat.data

import com.ixnotor.chat.model.FileDownloadTask

interface FileDownloadTaskDao {
    suspend fun insert(task: FileDownloadTask): Long

    suspend fun deleteByMessageId(id: Long)

    suspend fun getByMessageId(id: Long): FileDownloadTask?

    suspend fun count(): Int

    suspend fun cancel(messageId: Long)

    suspend fun isCancelled(messageId: Long): Boolean

    fun peek(): FileDownloadTask?
}
