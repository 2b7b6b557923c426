/*
 * Sends a file as an OkHttp request body, copying it to the sink in 1024-byte chunks and reporting
 * whole-number upload percentages to a listener. The type comes from the file's extension and the
 * length from its size.
 */
package com.ixnotor.chat.util

import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber

class ProgressRequestBody(
    val file: File,
    val progressStep: Int,
    val progressListener: (Int) -> Unit
) : RequestBody() {

    private var callNum = 0
    /**
     * This field is kept across writeTo calls, so a repeated write reports only percentages that
     * differ from the last one computed.
     */
    private var currentProgress = 0

    override fun contentType(): MediaType? {
        val extension = file.extension
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)

        return type?.let {
            it.toMediaTypeOrNull()
        }
    }

    override fun writeTo(sink: BufferedSink) {
        callNum++

        val inputStream = FileInputStream(file)
        val buffer = ByteArray(BUFFER_SIZE)

        val fileLength = file.length()
        var read: Int
        var length = 0L

        try {
            while (inputStream.read(buffer).also { read = it } != -1) {
                length += read

                sink.write(buffer, 0, read)

                // The local shadows the field, hence the this. prefix on the field; for example, a
                // 3000-byte file gives 34, 68 and then 100 over its three chunks.
                val currentProgress = (length / fileLength.toDouble() * 100).toInt()
                if (this.currentProgress != currentProgress) {
                    this.currentProgress = currentProgress
                    // progressStep is used as a divisor, so it must be nonzero; with a step of 25,
                    // that file reports only 100, while a 2048-byte file reports 50 and 100.
                    if (this.currentProgress == 100 || this.currentProgress % progressStep == 0) {
                        progressListener.invoke(this.currentProgress)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // The error is logged, then rethrown so OkHttp still sees the failure; the finally
            // block closes the stream in either case.
            throw e
        } finally {
            inputStream.close()
        }
    }

    override fun contentLength(): Long = file.length()

    companion object {
        const val BUFFER_SIZE = 1024
    }

}
