/*
 * Queues outgoing chat messages, both new ones and edits, and uploads them one at a time as
 * multipart requests on the IO dispatcher. enqueue() or retry() adds a message to tasks and starts
 * a loop coroutine if none is running. The loop repeatedly peeks the head, sends it and polls it
 * off. A failed message moves to errors, where it stays until retry() or remove(). tasks and
 * errors are guarded by one mutex, and the in-flight call and cancel flag are shared through
 * atomics. Progress, cancellation, success and failure reach observers on the main thread.
 */
package com.ixnotor.chat.data

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.ixnotor.chat.domain.handleError
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.model.NMessage
import com.ixnotor.chat.util.ProgressRequestBody
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import java.io.File
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse
import timber.log.Timber

interface SendMessageHandler {
    fun observe(observer: Observer)
    fun removeObserver(observer: Observer)

    /**
     * True if the uid is either queued or failed.
     */
    suspend fun hasTask(uid: String): Boolean
    /**
     * Returns the channel's queued messages first, then its failed ones.
     */
    suspend fun getPendingMessages(channelId: Long): List<MessageObject>

    /**
     * False means the message was rejected by the per-channel limit or as a duplicate.
     */
    suspend fun enqueue(task: MessageObject): Boolean
    suspend fun remove(uid: String)
    /**
     * id is only forwarded to observers' onUploadCancelled.
     */
    suspend fun cancel(uid: String, id: Long)
    suspend fun retry(task: MessageObject): Boolean

    /**
     * The mutex is not reentrant, so the *Internal helpers take no lock and must only be called
     * from code that already holds it.
     */
    class Impl(
        private val api: ChatApi,
        private val preferences: AppPreferences,
        private val fileProvider: FileProvider,
        private val fileHelper: FileHelper
    ) : SendMessageHandler {

        private val scope = CoroutineScope(Dispatchers.IO)
        private val mutex = Mutex()
        /**
         * The head is the message being uploaded and stays here until poll() removes it after
         * send() returns.
         */
        private val tasks = mutableListOf<MessageObject>()
        /**
         * Failed messages, kept with uploadError set until retried or removed.
         */
        private val errors = mutableListOf<MessageObject>()
        private val observers = mutableSetOf<Observer>()
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Holds the request in flight so cancel() can abort it; send() resets it to null once the
         * request ends.
         */
        private var call = AtomicReference<Call<NMessage>>()
        /**
         * An empty string means no upload is running.
         */
        private val currentUid = AtomicReference("")
        private val isCancelled = AtomicBoolean(false)
        /**
         * True while a loop coroutine from processQueue() is alive; it is set there and cleared
         * only by peek() when it finds the queue empty.
         */
        private val isProcessing = AtomicBoolean(false)

        override fun observe(observer: Observer) {
            observers += observer
        }

        override fun removeObserver(observer: Observer) {
            observers -= observer
        }

        /**
         * Each notify helper posts to the main looper, so observer callbacks and the iteration
         * over observers run on the main thread.
         */
        private fun notifyUploadProgress(uid: String, progress: Int) {
            handler.post {
                observers.forEach { it.onUploadProgress(uid, progress) }
            }
        }

        private fun notifyUploadCancelled(uid: String, id: Long) {
            handler.post {
                observers.forEach { it.onUploadCancelled(uid, id) }
            }
        }

        private fun notifySuccess(uid: String, message: MessageObject) {
            handler.post {
                observers.forEach { it.onUploadSuccess(uid, message) }
            }
        }

        private fun notifyFailure(uid: String, error: Throwable) {
            handler.post {
                observers.forEach { it.onUploadFailure(uid, error) }
            }
        }

        override suspend fun hasTask(uid: String): Boolean {
            return mutex.withLock {
                hasTaskInternal(uid)
            }
        }

        override suspend fun getPendingMessages(channelId: Long): List<MessageObject> {
            return mutex.withLock {
                val s = tasks.filter { it.idChannel == channelId }
                val e = errors.filter { it.idChannel == channelId }
                s + e
            }
        }

        override suspend fun enqueue(task: MessageObject): Boolean {
            return mutex.withLock {
                enqueueInternal(task)
            }
        }

        override suspend fun remove(uid: String) {
            mutex.withLock {
                removeInternal(uid)
            }
        }

        /**
         * For the running upload this only flags and aborts the call, and send() later reports the
         * cancellation. Any other message is dropped and reported at once.
         */
        override suspend fun cancel(uid: String, id: Long) {
            mutex.withLock {
                if (currentUid.get() == uid) {
                    isCancelled.set(true)
                    call.get()?.cancel()
                } else {
                    removeInternal(uid)
                    notifyUploadCancelled(uid, id)
                }
            }
        }

        /**
         * The message is taken out of errors before the limit check so it does not count against
         * itself, and it is put back if enqueueing is refused.
         */
        override suspend fun retry(task: MessageObject): Boolean {
            return mutex.withLock {
                errors.removeBy { it.uid == task.uid }
                val success = enqueueInternal(task)
                if (!success) {
                    errors += task
                }
                success
            }
        }

        /**
         * The head is read but not removed, so hasTask() and the per-channel limit still count the
         * message while it uploads.
         */
        private suspend fun peek(): MessageObject? {
            return mutex.withLock {
                // Marked live and, once empty, the loop flag cleared under the lock enqueue() uses.
                tasks.firstOrNull().also {
                    currentUid.set(it?.uid ?: "")
                    if (it == null) isProcessing.set(false)
                }
            }
        }

        /**
         * Removes the head whatever send() returned; on failure onSendError() has already copied
         * it into errors.
         */
        private suspend fun poll(): MessageObject? {
            return mutex.withLock {
                // A cancel that came too late must not carry over to the next upload.
                currentUid.set("")
                isCancelled.set(false)
                tasks.removeFirstOrNull()
            }
        }

        private suspend fun onSendError(pm: MessageObject, error: Throwable) {
            mutex.withLock {
                pm.uploadError = true
                errors += pm
                notifyFailure(pm.uid, error)
            }
        }

        // At most 5 pending or failed messages per channel; duplicates are rejected
        private fun enqueueInternal(pm: MessageObject): Boolean {
            // Counts distinct uids of the channel across queued and failed messages. For example,
            // 3 queued plus 2 failed gives 5, so a sixth is refused until one is removed.
            return if ((tasks + errors).filter { it.idChannel == pm.idChannel }
                .distinctBy { it.uid }.size >= 5
                || hasTaskInternal(pm.uid)
            ) {
                false
            } else {
                tasks += pm
                // Both this read and the clear in peek() happen under the mutex. A new task is
                // therefore either found by the running loop or starts a fresh one.
                if (!isProcessing.get()) {
                    processQueue()
                }
                true
            }
        }

        private fun hasTaskInternal(uid: String): Boolean {
            return tasks.any { it.uid == uid } || errors.any { it.uid == uid }
        }

        private fun removeInternal(uid: String) {
            // The message being uploaded is aborted instead; send() deletes its file and the loop
            // removes it from tasks.
            if (currentUid.get() == uid) {
                isCancelled.set(true)
                call.get()?.cancel()
                errors.removeBy { it.uid == uid }
                return
            }
            // Only a queued entry's local file is deleted here; a failed entry is removed from
            // errors without touching its file.
            tasks.firstOrNull { it.uid == uid }?.let { deleteLocalFile(it) }
            tasks.removeBy { it.uid == uid }
            errors.removeBy { it.uid == uid }
        }

        private fun deleteLocalFile(pm: MessageObject) {
            runCatching { getLocalFile(pm)?.delete() }
        }

        private fun getLocalFile(pm: MessageObject): File? {
            // Null when there is no local uri or the parsed uri has no path.
            return pm.fileLocalUri?.run { File(Uri.parse(this).path ?: return null) }
        }

        private fun processQueue() {
            isProcessing.set(true)
            scope.launch {
                while (true) {
                    val task = peek() ?: break
                    currentUid.set(task.uid)
                    // Failures and cancellations are reported inside send(), so the loop simply
                    // moves on to the next message.
                    send(task)
                    poll()
                }
            }
        }

        private suspend fun send(pm: MessageObject): Boolean {
            val uid = pm.uid

            // When this flag is set, no request is made. After a 2 second delay the message is
            // reported either as cancelled or as failed with a ConnectException.
            if (pm.debugUploadFailure) {
                delay(2000)
                if (isCancelled.getAndSet(false)) {
                    deleteLocalFile(pm)
                    notifyUploadCancelled(uid, pm.id)
                    return false
                }
                onSendError(pm, ConnectException())
                return false
            }

            val response: Response<NMessage>
            try {
                val body = createBody(pm)
                call.set(
                    if (pm.id == 0L) {
                        api.sendMessageCall(pm.partnerUid, body)
                    } else {
                        api.editMessageCall(pm.id, body)
                    }
                )
                // A cancel that arrived before the call existed is applied here.
                if (isCancelled.get()) call.get().cancel()
                // Cancelling the call or a network error makes awaitResponse() throw, which lands
                // in the catch below.
                response = call.get().awaitResponse()
            } catch (e: Throwable) {
                Timber.e(e)

                call.set(null)

                // getAndSet consumes the flag, so a cancel is reported once and the message's file
                // is deleted rather than kept for retry.
                if (isCancelled.getAndSet(false)) {
                    deleteLocalFile(pm)
                    notifyUploadCancelled(uid, pm.id)
                } else {
                    onSendError(pm, e)
                }
                return false
            }
            call.set(null)

            // A successful HTTP status with no data in the body is still treated as a failure.
            if (response.isSuccessful) {
                val data = response.body()?.data
                if (data != null) {
                    val message = MessageObject.fromData(
                        fileProvider = fileProvider,
                        fileHelper = fileHelper,
                        preferences = preferences,
                        data = data,
                        partner = pm.partner
                    )

                    // The local file is deleted only after success; on failure it is kept so
                    // retry() can upload it again.
                    deleteLocalFile(pm)
                    notifySuccess(uid, message)
                    return true
                } else {
                    onSendError(pm, Throwable("Error occured"))
                }
            } else {
                onSendError(pm, handleError(response))
            }

            return false
        }

        private fun createBody(pm: MessageObject): MultipartBody {
            return MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    pm.text?.let {
                        addFormDataPart("text", it.toString())
                    }

                    pm.replyOnId?.let {
                        // A reply reference is only sent with new messages, never with edits.
                        if (pm.id == 0L) {
                            addFormDataPart("id_reply", it.toString())
                        }
                    }

                    getLocalFile(pm)?.let {
                        // Each progress value is stored on the message, so getPendingMessages()
                        // callers see it, and is also pushed to observers.
                        val r = ProgressRequestBody(it, 5) { progress ->
                            pm.setUploadProgress(progress)
                            notifyUploadProgress(pm.uid, progress)
                        }

                        addFormDataPart("file", pm.fileClientOriginalName, r)
                    }
                }
                .build()
        }
    }

    /**
     * Every callback is keyed by the message uid and is delivered on the main thread.
     */
    interface Observer {
        fun onUploadProgress(uid: String, progress: Int)
        fun onUploadCancelled(uid: String, id: Long)
        fun onUploadSuccess(uid: String, message: MessageObject)
        fun onUploadFailure(uid: String, error: Throwable)
    }
}
