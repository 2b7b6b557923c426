/*
 * Tracks image downloads in memory by message id, passes them to the task queue and copies
 * progress from download callbacks onto each message. tryEnqueue records an ENQUEUE entry, then
 * asks the queue on an IO coroutine and either moves the entry to LOADING or removes it.
 * Completion at 100, cancellation and failure also remove the entry.
 */
package com.ixnotor.chat.data

import com.ixnotor.chat.model.FileDownloadTask
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.data.FileProvider

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ImageDownloadManager(
    private val downloadTaskQueue: FileDownloadTaskQueue,
    downloadObservable: DownloadObservable,
    private val fileProvider: FileProvider
) : DownloadObserver {

    /**
     * Concurrent because the IO coroutines launched below read and write it alongside callers and
     * callbacks.
     */
    private val taskMap = ConcurrentHashMap<Long, Task>()

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        downloadObservable.observe(this)
    }

    fun getFile(message: MessageObject): File? {
        // Any tracked entry, whatever its state, makes this return null even when a cached file
        // exists.
        if (taskMap[message.id] != null) {
            return null
        }
        return message.cachedFile
    }

    fun tryEnqueue(message: MessageObject, result: (enqueued: Boolean) -> Unit) {
        if (message.cachedFile != null) {
            result(false)
            return
        }
        val currentId = taskMap[message.id]
        // A LOADING entry blocks a new request. An ENQUEUE entry is replaced and the queue is
        // asked again.
        if (currentId == null || currentId.state == Task.State.ENQUEUE) {
            taskMap[message.id] = Task(message, Task.State.ENQUEUE)
            Timber.d("enqueue task=${message.id} state=enqueue")
            scope.launch {
                if (downloadTaskQueue.enqueue(FileDownloadTask.fromMessage(fileProvider,message, false))) {
                    Timber.d("enqueue task=${message.id} state=loading")
                    // computeIfPresent changes nothing if a callback removed the entry in the
                    // meantime, so a finished, failed or cancelled download is not tracked again.
                    taskMap.computeIfPresent(message.id) { _, _ ->
                        message.setDownloadProgress(0)
                        Task(message, Task.State.LOADING)
                    }
                    // The callback runs on the main thread. When the queue rejects the task,
                    // result is never called; result(false) comes only from the cached-file case
                    // above.
                    withContext(Dispatchers.Main) {
                        result(true)
                    }
                } else {
                    // задача уже есть в очереди или невалидна
                    Timber.e("remove task ${message.id}")
                    // Dropping the entry lets a later tryEnqueue try again and lets getFile return
                    // the cached file.
                    taskMap.remove(message.id)
                }
            }
        }
    }

    override fun onDownloadCancelled(messageId: Long) {
        taskMap.remove(messageId)
        Timber.d("download cancelled messageId=$messageId")
    }

    override fun onDownloadProgress(messageId: Long, progress: Int) {
        val task = taskMap[messageId] ?: return
        task.message.setDownloadProgress(progress)
        // For example, progress 40 only updates the message, while progress 100 also ends
        // tracking.
        if (progress == 100) {
            taskMap.remove(messageId)
            Timber.d("download completed messageId=$messageId")
        }
    }

    override fun onDownloadFailure(messageId: Long, error: Throwable) {
        Timber.e(error)
        taskMap.remove(messageId)
    }

    override fun onDownloadSavedToStorage(messageId: Long) {

    }

    /**
     * PENDING is never assigned in this class; entries are only ever ENQUEUE or LOADING.
     */
    data class Task(val message: MessageObject, val state: State) {
        enum class State {
            PENDING, ENQUEUE, LOADING
        }
    }
}
