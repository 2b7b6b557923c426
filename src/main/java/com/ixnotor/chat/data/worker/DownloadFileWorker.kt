/*
 * Works through a queue of file-download tasks held by a DAO, inside a WorkManager coroutine
 * worker. doWork repeats peek, download, deleteByMessageId until the queue yields nothing.
 * download streams the file over HTTP with a bearer token into a temp file, in 8 KB chunks. After
 * each chunk it checks the DAO's cancel flag and reports even percentages to DownloadObservable.
 * onComplete copies the finished temp file to its destination and, if asked, to the public
 * Downloads folder. Per-task outcomes reach callers only through the observable; doWork returns
 * success once the queue is empty.
 */
package com.ixnotor.chat.data.worker

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskDao
import com.ixnotor.chat.model.FileDownloadTask
import com.ixnotor.core.util.scanFile
import com.ixnotor.data.prefs.AppPreferences
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class DownloadFileWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),
    KoinComponent {

    private val logEnabled = true

    private var currentTaskId = AtomicLong(0)

    private val preferences: AppPreferences by inject()
    private val dao: FileDownloadTaskDao by inject()
    private val downloadObservable: DownloadObservable by inject()

    /**
     * Read from preferences on every access, so each request sends whatever token is stored at
     * connect time.
     */
    private val token: String
        get() = preferences.authToken

    override suspend fun doWork(): Result {
        while (true) {
            // A DAO failure is logged and treated like an empty queue, which ends the loop.
            val task: FileDownloadTask? = kotlin.runCatching { dao.peek() }.onFailure { Timber.e(it) }.getOrNull()
            task ?: break
            currentTaskId.set(task.id)
            log("started=$task")
            if (download(task)) {
                log("completed=$task")
            } else {
                log("failed=$task")
            }
            // The task is removed after both success and failure, so this loop never retries a
            // failed download; removal is keyed by message id, not task id.
            dao.deleteByMessageId(task.messageId)
        }
        return Result.success()
    }


    private fun log(message: String?) {
        if (logEnabled) Timber.d(message)
    }

    private suspend fun download(task: FileDownloadTask): Boolean = withContext(Dispatchers.IO) {
        var conn: HttpURLConnection? = null
        var input: InputStream? = null
        var output: OutputStream? = null
        var tempFile: File? = null
        try {
            val url = URL(task.url)
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.connect()
            Timber.e("connection=%s", conn)
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                downloadObservable.failure(
                    task.messageId,
                    ConnectException("responseCode=${conn.responseCode} ${conn.responseMessage}")
                )
                log("connection failure=${conn.responseCode} ${conn.responseMessage}")
                return@withContext false
            }
            // Below API 24 only the int-valued length exists, and either call gives -1 when the
            // header is absent. A length of zero or less falls back to the size stored on the
            // task.
            var length = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) conn.contentLength.toLong() else conn.contentLengthLong
            if (length <= 0) length = task.fileSize

            input = conn.inputStream.buffered()
            tempFile = Uri.parse(task.tempFileUri).toFile().apply { deleteOnExit() }
            output = FileOutputStream(tempFile)
            val buffer = ByteArray(8192)

            var total = 0L
            var read: Int
            var progress = 0
            var success = true
            var completed = false
            // The cancel flag is checked before the first read and again after every chunk, so
            // cancellation takes effect within one read.
            var cancelled = dao.isCancelled(task.messageId)
            while (!cancelled) {
                read = input.read(buffer)
                if (read == -1) {
                    break
                }
                total += read
                output.write(buffer, 0, read)
                if (length > 0) {
                    // Integer percentage in Long arithmetic. For example, 4096 of 8192 bytes gives
                    // 50, and floor division only yields 100 once total reaches length.
                    val nextProgress = total.times(100).div(length).toInt()
                    // progress is reported only on even percentages
                    if (nextProgress % 2 == 0 && progress != nextProgress) {
                        progress = nextProgress
                        // Reaching 100 runs onComplete inside the loop; the completed flag stops
                        // it running a second time.
                        if (progress == 100) {
                            if (!completed) {
                                completed = true
                                success = onComplete(task,tempFile)
                            }
                        }else{
                            downloadObservable.downloadProgress(task.messageId, nextProgress)
                        }
                    }
                }
                cancelled = dao.isCancelled(task.messageId)
            }
            // The temp file is already assigned at this point, so the forced non-null access
            // cannot hit null here.
            if (cancelled) {
                log("task has been cancelled=$task")
                downloadObservable.downloadCancelled(task.messageId)
                runCatching { tempFile!!.delete() }
                false
            } else {
                // If 100 was never reported, for example because the length stayed 0 or a large
                // chunk skipped past it, the file is finalised here after end of stream.
                if (!completed) {
                    onComplete(task,tempFile)
                } else {
                    success
                }

            }
        } catch (e: Throwable) {
            Timber.e(e)
            downloadObservable.failure(task.messageId, e)
            // tempFile is still null if the failure happened before the temp file was created.
            runCatching { tempFile?.delete() }
            false
        } finally {
            // Cleanup errors are only logged, so they never change the Boolean already returned.
            runCatching {
                conn?.disconnect()
                output?.close()
                input?.close()
            }.onFailure { e-> Timber.e(e) }
        }
    }

    /**
     * Overwrites the destination with the temp file, then may copy it to Downloads and deletes the
     * temp file. Any error is reported as a failure and returns false.
     */
    private fun onComplete(task: FileDownloadTask, tempFile: File?): Boolean {
        val fileUri = Uri.parse(task.fileUri).toFile()
        try {
            tempFile?.copyTo(fileUri, true)
        } catch (e: Throwable) {
            downloadObservable.failure(task.messageId, e)
            return false
        }
        try {
            if (task.saveToDownloads) {
                val dirPath: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val outputFilePath = File(dirPath, task.localStorageFileName)
                // Appending the separator rejects names that resolve outside Downloads, such as
                // "../x", and names that resolve to the directory itself.
                if (!outputFilePath.canonicalPath.startsWith(dirPath.canonicalPath + File.separator)) {
                    throw SecurityException("Invalid file name=${task.localStorageFileName}")
                }
                tempFile?.copyTo(outputFilePath, true)
                scanFile(applicationContext, outputFilePath.absolutePath)
                downloadObservable.downloadSavedToStorage(task.messageId)
            }
            tempFile?.delete()
            // The 100% progress event comes only from here, because the download loop reports 100
            // through onComplete instead.
            downloadObservable.downloadProgress(task.messageId, 100)
        } catch (e: Throwable) {
            downloadObservable.failure(task.messageId, e)
            return false
        }
        return true
    }

    companion object {
        const val TAG = "DownloadFileWorker"
    }

}
