/*
 * Keeps unsent message text, its creation time and the id of the message it replies to.
 */
package com.ixnotor.data.chat.data_source.model

import org.joda.time.DateTime

data class MessageDraft(
    val dtaCreate: DateTime?,
    val text: String?,
    val idReply: Long
)
