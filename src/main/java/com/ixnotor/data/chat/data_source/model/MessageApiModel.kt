/*
 * Holds a chat message as the API delivers it: author, channel and creation time, flags for
 * edited, read, own and active, optional content, and the message it replies to. That replied-to
 * message has the same type, so reply chains can nest.
 */
package com.ixnotor.data.chat.data_source.model

import com.google.gson.annotations.SerializedName
import com.ixnotor.data.base.ContentFile
import org.joda.time.DateTime

data class MessageApiModel(
    val id: Long,
    val idUserAuthor: Long,
    val idChannel: Long,
    val dtaCreate: DateTime?,
    val content: Content?,
    val isEdited: Boolean,
    val isRead: Boolean,
    val isOwn: Boolean,
    val isActive: Boolean,
    val replyOn: MessageApiModel?
) {
    data class Content(
        val type: Type?,
        val text: String?,
        val file: ContentFile?,
        val template: Template?
    ) {
        /**
         * Gson matches the lowercase wire strings to these constants through SerializedName, so
         * renaming a constant leaves the accepted values unchanged.
         */
        enum class Type {
            @SerializedName("text") TEXT,
            @SerializedName("file") FILE,
            @SerializedName("json") JSON,
        }

        data class Template(
            val name: String,
            val params: Params
        ) {
            data class Params(
                val uid: String,
                val clicks: Int,
                val price: String,
                val dateExpire: DateTime?
            )
        }
    }
}
