/*
 * Streams a file as an OkHttp request body in 1024-byte chunks and reports the upload percentage
 * to a listener. writeTo computes the percentage from bytes written against file.length(). It
 * calls the listener only when that value changes and is either 100 or a multiple of progressStep.
 */
package com.ixnotor.data

import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import kotlin.io.extension
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber

class ProgressRequestBody(
    val file: File, val progressStep: Int, val progressListener: (Int) -> Unit
) : RequestBody() {

    companion object {
        const val BUFFER_SIZE = 1024
    }

    /**
     * Both fields outlive a single writeTo call, so a percentage already reached in an earlier
     * write is not reported again.
     */
    private var callNum = 0
    private var currentProgress = 0


    override fun contentType(): MediaType? = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(file.extension)
        ?.toMediaTypeOrNull()


    override fun writeTo(sink: BufferedSink) {
        callNum += 1
        FileInputStream(file).use { stream ->
            val buffer = ByteArray(BUFFER_SIZE)
            val fileLength = file.length()
            var total: Long = 0
            var read: Int

            try {
                while (stream.read(buffer).also { read = it } != -1) {
                    total += read.toLong()
                    sink.write(buffer, 0, read)
                    val percentage = (total.toDouble() / fileLength * 100.0).toInt()
                    if (currentProgress != percentage) {
                        currentProgress = percentage
                        // For example, with a step of 10 and a 2048-byte file, the two chunks
                        // reach 50% and then 100%, and both are reported.
                        if (percentage == 100 || percentage % progressStep == 0) {
                            progressListener(percentage)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Rethrown after logging so the failure still reaches the caller of writeTo.
                throw e
            }
        }
    }

    override fun contentLength(): Long = file.length()

}
