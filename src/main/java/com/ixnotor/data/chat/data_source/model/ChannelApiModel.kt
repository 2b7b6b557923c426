/*
 * Holds one chat channel as plain immutable values; its sort time, partner, last message and draft
 * may each be null.
 */
package com.ixnotor.data.chat.data_source.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class ChannelApiModel(
    val id: Long,
    val dtaSort: DateTime?,
    val cntUnread: Int,
    val isActive: Boolean,
    val partner: User?,
    val messageLast: MessageApiModel?,
    val draft: MessageDraft?,
    val isWithSupport: Boolean,
)
