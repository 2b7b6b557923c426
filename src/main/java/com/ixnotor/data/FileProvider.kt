/*
 * Resolves plain file names to files in the app cache directory or the public Downloads directory,
 * returning null for a null or empty name.
 */
package com.ixnotor.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

class FileProvider(private val context: Context) {

    /**
     * Builds the cache URI without checking that the file exists, unlike the two lookups below,
     * which return null for missing files.
     */
    fun cachedFileUri(name: String?): String? =
        if (name.isNullOrEmpty())
            null
        else
            Uri.fromFile(File(context.cacheDir, name)).toString()

    fun provideCachedFile(name: String?): File? = when {
        name.isNullOrEmpty() -> null
        else -> File(context.cacheDir, name).takeIf { it.exists() }
    }

    fun provideLocalStorageFile(name: String?): File? = when {
        name.isNullOrEmpty() -> null
        else -> {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                name,
            ).takeIf { it.exists() }
        }
    }


}
