/*
 * Holds one stored file's identifiers, client-given name and extension, size, creation time, URLs,
 * MIME type, optional media metadata and a map of converted image variants, from which two
 * thumbnail URLs are read by fixed key.
 */
package com.ixnotor.data.base

import org.joda.time.DateTime

data class ContentFile(val id: Long,
                       val uuid: String?,
                       val clientOriginalName: String?,
                       val clientExtension: String?,
                       val size: Long,
                       val dtaCreate: DateTime?,
                       val caption: String?,
                       val url: String?,
                       val urlAnimatedPreview: String?,
                       val mimeType: String?,
                       val metadata: Metadata?,
                       val conversionsImages: Map<String, String>?) {


    /**
     * Computed on each access; null when the map is null or lacks the key.
     */
    val thumbSmall: String? get() = conversionsImages?.get("thumb_small")
    val thumbBig: String? get() = conversionsImages?.get("thumb_big")

    /**
     * Both fields are mutable and default to null.
     */
    data class Metadata(
            var resolution: Resolution? = null,
            var duration: Long? = null) {
        data class Resolution(
                val width: Int,
                val height: Int
        )
    }
}
