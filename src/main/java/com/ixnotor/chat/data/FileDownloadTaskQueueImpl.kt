/*
 * Stores download tasks through the DAO and schedules a single shared WorkManager job that needs a
 * network connection. Enqueue rejects invalid tasks, then checks for an existing task and inserts
 * while holding a mutex. Both enqueue and cancel then request the worker.
 */
package com.ixnotor.chat.data

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.ixnotor.chat.data.worker.DownloadFileWorker
import com.ixnotor.chat.model.FileDownloadTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class FileDownloadTaskQueueImpl(context: Context, private val dao: FileDownloadTaskDao) :
    FileDownloadTaskQueue {

    private val workManager = WorkManager.getInstance(context)

    /**
     * Serialises check-then-insert, so two concurrent enqueues for one message id on this instance
     * cannot both insert.
     */
    private val enqueueMutex = Mutex()

    override suspend fun hasTask(messageId: Long): Boolean = withContext(Dispatchers.IO) {
        dao.getByMessageId(messageId) != null
    }

    override suspend fun enqueue(task: FileDownloadTask): Boolean = withContext(Dispatchers.IO) {
        Timber.d("enqueue task=$task")
        if (!task.isValid) {
            Timber.d("isNotValid")
            return@withContext false
        }
        enqueueMutex.withLock {
            if (hasTask(task.messageId)) {
                Timber.d("hasTask")
                return@withContext false
            }
            Timber.d("launched")
            // The row id returned by the DAO is written back onto the task.
            task.id = dao.insert(task)
        }
        launchWorker()
        true
    }

    override suspend fun cancel(messageId: Long) {
        withContext(Dispatchers.IO) {
            dao.cancel(messageId)
            // The worker is requested after the cancellation is stored, just as enqueue requests
            // it after inserting.
            launchWorker()
        }
    }

    private fun launchWorker() {
        val request = OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("DownloadFileWorker")
            .build()
        // With KEEP, this request is dropped while work with this name is pending or running, so
        // only one such worker is queued at a time.
        workManager.enqueueUniqueWork("DownloadFileWorker", ExistingWorkPolicy.KEEP, request)
    }
}
