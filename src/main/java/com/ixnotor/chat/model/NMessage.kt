/*
 * Models a chat message as a wrapper around one Data record, whose Content holds text, an uploaded
 * file with optional media metadata, or a named template with parameters. A reply nests the
 * message it answers as another Data in replyOn.
 */
package com.ixnotor.chat.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class NMessage(val data: Data) {

    /**
     * Gson reads and writes each constant by its lowercase SerializedName string, so "file" maps
     * to FILE.
     */
    enum class ContentType {
        @SerializedName("text")
        TEXT,

        @SerializedName("file")
        FILE,

        @SerializedName("json")
        JSON
    }

    /**
     * Every field has a default, so Data() builds an empty message, and dtaCreate then takes the
     * construction time from DateTime().
     */
    data class Data(
        var id: Long = 0,
        var idUserAuthor: Long = 0,
        var idChannel: Long = 0,
        var dtaCreate: DateTime = DateTime(),
        var isEdited: Boolean = false,
        var isRead: Boolean = false,
        var isOwn: Boolean = false,
        var isActive: Boolean = false,
        var content: Content = Content(),
        var replyOn: Data? = null
    )

    /**
     * Nothing here ties type to the payload, so a TEXT content can still carry a file or template.
     */
    data class Content(
        var type: ContentType = ContentType.TEXT,
        var text: String? = null,
        var file: ContentFile? = null,
        val template: ContentTemplate? = null
    )

    data class ContentFile(
        val uuid: String,
        val url: String,
        var urlForDownload: String,
        var mimeType: String,
        var clientExtension: String,
        var clientOriginalName: String,
        var conversionsImages: Map<String, String>?,
        var size: Long,
        var metadata: ContentMetadata? = null
    )

    data class ContentMetadata(
        var resolution: Resolution? = null,
        var duration: Long? = null
    )

    data class Resolution(
        val width: Int,
        val height: Int
    )

    data class ContentTemplate(val name: String, val params: Params) {

        data class Params(
            val uid: String,
            val clicks: Int,
            val price: String,
            val dateExpire: DateTime?
        )
    }
}
