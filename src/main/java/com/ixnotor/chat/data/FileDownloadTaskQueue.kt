/*
 * Declares how callers check for, add and cancel download tasks by message id.
 */
package com.ixnotor.chat.data

import com.ixnotor.chat.model.FileDownloadTask

interface FileDownloadTaskQueue {

    suspend fun hasTask(messageId: Long): Boolean

    suspend fun enqueue(task: FileDownloadTask): Boolean

    suspend fun cancel(messageId: Long)
}
