/*
 * Describes an image or video upload; localFile wraps the local Uri's path in a File, else null.
 */
package com.ixnotor.data.profile

import android.net.Uri

import java.io.File

data class UploadFile(
    var id: Long = 0L,
    var uri: String? = null,
    var localUri: Uri? = null,
    var caption: String? = null,
    var type: Type = Type.IMAGE,
) {
    enum class Type { IMAGE, VIDEO }

    val localFile: File?
        get() = localUri?.path?.let(::File)
}
