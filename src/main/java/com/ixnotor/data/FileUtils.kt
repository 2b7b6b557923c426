/*
 * Helpers for local files and content URIs: naming, sizing, copying and formatting sizes. A
 * content URI is queried through the ContentResolver for its display name and size. createTempFile
 * copies the URI's stream into a temp file that keeps the extension of that name, and
 * validateFileFromUri checks the queried size against a limit, formatting the limit with
 * humanReadableByteCount. Failures mostly come back as -1, null or a (null, null) pair rather than
 * as exceptions.
 */
package com.ixnotor.data

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.CharacterIterator
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.io.copyTo
import kotlin.io.use
import kotlin.math.abs
import kotlin.math.sign
import timber.log.Timber

object FileUtils {

    /**
     * True only when the directory was missing and got created; an existing directory gives false.
     */
    fun checkMakeDir(path: File): Boolean {
        return !path.exists() && path.mkdirs()
    }

    /**
     * Second-precision UTC stamp as yyyyMMdd_HHmmss, with ".ext" appended only for a non-empty
     * ext.
     */
    fun generateUniqueFileNameWithExtension(ext: String?): String =
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date()).let {
            return if (ext.isNullOrEmpty()) {
                return it
            } else "$it.$ext"
        }

    @SuppressLint("Range")
    fun retrieveFileSize(context: Context, uri: Uri): Long =
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Both an absent cursor and an empty cursor give -1.
            if (cursor.moveToFirst()) cursor.getLong(sizeIndex) else -1L
        } ?: -1L

    fun createTempFile(context: Context, uri: Uri): Pair<File?, String?> {
        return try {
            // Returns the temp file with the URI's display name; no name or any exception gives
            // (null, null).
            getFileName(context, uri)?.let { fileName ->
                val suffix = splitFileName(fileName).second
                val prefix = UUID.randomUUID().toString()
                // The UUID prefix meets createTempFile's three-character minimum; the suffix keeps
                // the leading dot, e.g. ".pdf".
                val tmpFile = File.createTempFile(prefix, suffix)
                tmpFile.deleteOnExit()

                copyFileFromUri(uri, tmpFile, context)
                return@createTempFile Pair(tmpFile, fileName)
            }
            return Pair(null, null)
        } catch (e: Exception) {
            Timber.e(e)
            return Pair(null, null)
        }
    }

    /**
     * Deletes any file already at the target name so renameTo can take its place; the target path
     * is returned whether or not the rename succeeded.
     */
    private fun rename(file: File, newName: String): File {
        val newFile = File(file.parent, newName)
        if (newFile != file) {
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
        var name = fileName
        var extension = ""
        // Splits at the last dot and keeps the dot in the extension: "a.tar.gz" gives ("a.tar",
        // ".gz"), and a name with no dot gives (name, "").
        val i = fileName.lastIndexOf(".")
        if (i != -1) {
            name = fileName.substring(0, i)
            extension = fileName.substring(i)
        }
        return Pair(name, extension)
    }

    @Throws(IOException::class)
    private fun copyFileFromUri(inputUri: Uri, outputFile: File, context: Context) {
        // If openInputStream returns null, the output file is still created and left empty.
        FileOutputStream(outputFile).use { outputStream ->
            context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }


    @SuppressLint("Range")
    private fun getFileName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else null
        }


    fun humanReadableByteCount(bytes: Long): String {
        // abs(Long.MIN_VALUE) overflows, so MAX_VALUE takes its place; the sign is restored later
        // from bytes.sign.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
        // Each threshold passed shifts the value down by 10 bits and advances the unit letter, and
        // the final division by 1024.0 gives one decimal: 1536 passes none and prints as "1.5 KB".
        for (i in 40 downTo 0 step 10) {
            if (absB > 0xfffccccccccccccL shr i) {
                value = value shr 10
                ci.next()
            }
        }
        value *= bytes.sign.toLong()
        return java.lang.String.format(
            Locale.US,
            "%.1f %cB",
            value / 1024.0,
            ci.current()
        ).replace(",", ".")
    }

    fun validateFileFromUri(context: Context, uri: Uri, maxUploadFileSize: Long): String? {
        retrieveFileSize(context, uri).let {
            return when {
                // Null means the file passes; a size of 0, or -1 from a failed query, is rejected.
                it <= 0 -> "Invalid file size. Please try again."
                it > maxUploadFileSize -> "Max upload file size is ${
                    humanReadableByteCount(
                        maxUploadFileSize
                    )
                }"
                else -> null
            }
        }
    }
}
