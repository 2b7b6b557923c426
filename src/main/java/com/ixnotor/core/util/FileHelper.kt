/*
 * Works with content Uris and local files. It reads display name and size through ContentResolver
 * queries on OpenableColumns, copies Uri content into a temp file, checks sizes against an upload
 * limit and reads image and video dimensions. createTempFile chains getFileName, splitFileName and
 * copyFileFromUri, and the two validate methods share humanReadableByteCount for their limit
 * message. Most failures become sentinel values rather than exceptions: -1 for size, a null pair
 * for temp files and 0x0 for dimensions.
 */
package com.ixnotor.core.util

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import timber.log.Timber

class FileHelper(val context: Context) {

    fun checkMakeDir(path: File): Boolean {
        // Returns true only when the directory was missing and mkdirs created it, and false when
        // it already exists.
        return !path.exists() && path.mkdirs()
    }

    fun generateUniqueFileNameWithExtension(ext: String?): String {
        // The UTC timestamp has one-second resolution, so "jpg" gives a name like
        // 20240101_120000.jpg. A null or empty ext leaves the name without a dot.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date()).let {
            if (!ext.isNullOrEmpty()) "$it.$ext" else it
        }
    }

    /**
     * Get file size from Uri
     *
     * @param uri file uri
     * @return Long.
     */
    fun retrieveFileSize(uri: Uri): Long {
        val returnCursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        returnCursor?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Returning from inside use closes the cursor. A null cursor or an empty result gives
            // -1.
            return if (cursor.moveToFirst()) cursor.getLong(sizeIndex) else -1L
        }
        return -1L
    }

    fun createTempFile(uri: Uri): Pair<File?, String?> {
        return try {
            // Without a display name, no temp file is created. The extension keeps its dot, so
            // "a.jpg" gives the suffix ".jpg".
            val fileName: String = getFileName(context, uri) ?: return Pair(null, null)
            val ext = splitFileName(fileName).second
            val prefix = UUID.randomUUID().toString()

            val tmpFile = File.createTempFile(prefix, ext)
            // The file is removed when the JVM exits. Any exception in these steps becomes (null,
            // null) after logging.
            tmpFile.deleteOnExit()

            copyFileFromUri(uri, tmpFile, context)
            Pair(tmpFile, fileName)
        } catch (e: Exception) {
            Timber.e(e)
            Pair(null, null)
        }
    }

    private fun rename(file: File, newName: String): File {
        val newFile = File(file.parent, newName)
        if (newFile != file) {
            // Any existing file with the target name is deleted first. newFile is returned even if
            // renameTo fails.
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtils", "Delete old $newName file")
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtils", "Rename file to $newName")
            }
        }

        return newFile
    }

    private fun splitFileName(fileName: String): Pair<String, String> {
        // Splits at the last dot, so "a.tar.gz" gives ("a.tar", ".gz"), ".env" gives ("", ".env")
        // and "README" gives ("README", "").
        val lastPointPosition = fileName.lastIndexOf(".")
        return if (lastPointPosition != -1) {
            val name = fileName.substring(0, lastPointPosition)
            val ext = fileName.substring(lastPointPosition)
            Pair(name, ext)
        } else Pair(fileName, "")
    }

    @Throws(IOException::class)
    private fun copyFileFromUri(inputUri: Uri, outputFile: File, context: Context) {
        FileOutputStream(outputFile).use { outputStream ->
            context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        val fileName: String?
        val cursor =
            context.contentResolver.query(uri, null, null, null, null) ?: return null

        cursor.use {
            fileName = if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else null
        }

        return fileName
    }

    fun humanReadableByteCount(bytes: Long, roundToInt: Boolean = false): String {
        // Long.MIN_VALUE has no positive abs, so it is clamped to MAX_VALUE. Values under 1024,
        // negatives included, print as raw bytes.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass shifts value down 10 bits and moves to the next unit letter, but value stays
        // one unit below the letter shown because kb divides by 1024 again. For example, 1536
        // skips the loop, stays at 'K' and prints "1.5 KB".
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // The sign is restored after the shifts on the absolute value.
        value *= java.lang.Long.signum(bytes).toLong()
        val kb = value / 1024.0
        var kbString =
            if (kb % 1.0 == 0.0 && roundToInt) {
                kb.toInt().toString()
            } else {
                String.format(Locale.US, "%.1f", value / 1024.0).replace(',', '.')
            }

        return String.format(Locale.US, "%s %cB", kbString, ci.current()).replace(',', '.')
    }

    /**
     * Returns an error message for the user, or null when the size is within (0,
     * maxUploadFileSize].
     */
    fun validateFile(file: File, maxUploadFileSize: Long): String? {
        val fileSize = file.length()
        return when {
            fileSize <= 0 -> "Invalid file size. Please try again."
            fileSize > maxUploadFileSize -> {
                "Max upload file size is ${humanReadableByteCount(maxUploadFileSize)}"
            }

            else -> null
        }
    }

    fun validateFileFromUri(uri: Uri, maxUploadFileSize: Long): String? {
        val fileSize = retrieveFileSize(uri)
        return when {
            // The -1 from a failed size query falls into the invalid-size branch.
            fileSize <= 0 -> "Invalid file size. Please try again."
            fileSize > maxUploadFileSize -> "Max upload file size is ${
                humanReadableByteCount(
                    maxUploadFileSize
                )
            }"

            else -> null
        }
    }

    fun getImageSize(uri: Uri): Pair<Int, Int> {
        return try {
            context.contentResolver.openInputStream(uri)?.use {
                val exif = ExifInterface(it)
                val imageWidth =
                    exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                val imageHeight =
                    exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                Pair(imageWidth, imageHeight)
            } ?: Pair(0, 0)
        } catch (e: Throwable) {
            Pair(0, 0)
        }
    }

    fun getVideoSize(uri: Uri): Pair<Int, Int> {

        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(context, uri)
            val width =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val height =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            return Pair(width, height)
        } catch (e: Throwable) {
            return Pair(0, 0)
        } finally {
            // The release runs in runCatching, so a failure there cannot replace the returned
            // pair.
            runCatching { metaRetriever.release() }
        }
    }
}
