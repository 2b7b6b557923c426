/*
 * Downloads a URL over HTTP on the IO dispatcher into the app's cache directory and returns the
 * written file, or the caught exception, as a Result. download opens the connection with an
 * optional bearer token, rejects any status other than 200, chooses a file name, then copies the
 * body in 8192-byte chunks while reporting progress. fileInDir keeps that name from resolving
 * outside the cache directory.
 */
package com.ixnotor.core

import android.content.Context
import android.os.Build
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDownloader(val context: Context) {

    /**
     * Exceptions come back as Result.failure rather than being thrown. srcFileLength is used only
     * when the server reports no positive length, and onProgress runs on the IO thread.
     */
    suspend fun download(
        srcUrl: String,
        srcFileName: String? = null,
        srcFileLength: Long = 0,
        authToken: String? = null,
        onProgress: ((Int) -> Unit)? = null,
    ): Result<File> = withContext(Dispatchers.IO) {
        var urlConnection: HttpURLConnection? = null
        var inputFile: BufferedInputStream? = null
        var destFile: File? = null
        var outputFile: FileOutputStream? = null
        try {
            urlConnection = (URL(srcUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = 30000
                readTimeout = 30000
                if (!authToken.isNullOrEmpty()) {
                    setRequestProperty("Authorization", "Bearer $authToken")
                }
            }
            urlConnection.connect()
            if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                return@withContext Result.failure(
                    ConnectException("responseCode=${urlConnection.responseCode} ${urlConnection.responseMessage}")
                )
            }
            // contentLengthLong needs API 24 and avoids the Int limit of contentLength; either
            // returns -1 when the length is unknown.
            var totalSize: Long =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) urlConnection.contentLengthLong
                else urlConnection.contentLength.toLong()
            if (totalSize <= 0)
                totalSize = srcFileLength
            // Name from Content-Disposition, else the given name, else the last URL segment, else a random one
            var fileName = ((urlConnection.getHeaderField("Content-Disposition")
                ?.split("=")
                ?.getOrNull(1)
                ?.substringBefore(';')
                ?.trim()
                ?.trim('"')
                ?: srcFileName)
                .takeIf { !it.isNullOrEmpty() }
                ?: srcUrl.substringAfterLast('/'))
                .takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
            // The name can come from the server header, so it is checked before any file is
            // created.
            destFile = fileInDir(context.cacheDir, fileName)
            outputFile = FileOutputStream(destFile)
            inputFile = when (val ins = urlConnection.inputStream) {
                is BufferedInputStream -> ins
                else -> BufferedInputStream(ins, 8192)
            }
            var sumCount: Long = 0
            var lastProgress = 0
            val buffer = ByteArray(8192)
            while (true) {
                val readCount = inputFile.read(buffer)
                if (readCount == -1) break
                sumCount += readCount
                outputFile.write(buffer, 0, readCount)
                // With no known size, onProgress is never called.
                if (totalSize > 0) {
                    // Report progress in steps of two percent
                    val progress = (100 * sumCount / totalSize).toInt()
                    // Example: with totalSize 1000, sumCount 250 gives 25, which is odd and
                    // skipped; 260 gives 26, which is reported once. A single chunk can jump past
                    // even values, so some steps may never be reported.
                    if (progress % 2 == 0 && lastProgress != progress) {
                        onProgress?.invoke(progress)
                        lastProgress = progress
                    }
                }
            }
            Result.success(destFile)
        } catch (e: Exception) {
            // Only cancellation removes the partial file; other failures leave it in the cache.
            if (e is CancellationException) {
                destFile?.delete()
            }
            Timber.e("err=${e}")
            Result.failure(e)
        } finally {
            // Close errors are logged, not rethrown, so the Result chosen above is still returned.
            try {
                urlConnection?.inputStream?.close()
            } catch (e: Exception) {
                Timber.e(e)
            }

            try {
                urlConnection?.disconnect()
                outputFile?.close();
                inputFile?.close();
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * For example, a name of "../x" resolves to the cache directory's parent, so a random UUID
     * name is used instead.
     */
    private fun fileInDir(dir: File, name: String): File {
        val dest = File(dir, name)
        return if (dest.canonicalFile.parentFile == dir.canonicalFile) dest
        else File(dir, UUID.randomUUID().toString())
    }
}
