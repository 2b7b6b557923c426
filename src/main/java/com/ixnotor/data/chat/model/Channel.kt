package com.ixnotor.data.chat.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

/**
 * Display row for the chat list. isOnline and isSelected are var so the list can toggle them in
 * place.
 */
data class Channel(
    val id: Long,
    val dtaSort: DateTime?,
    val partner: User?,
    val cntUnread: Int,
    var isOnline: Boolean,
    val date: String?,
    val avatarUrl: String?,
    val partnerName: String?,
    val messageThumbUrl: String?,
    val message: CharSequence?,
    val isSavedMessages: Boolean,
    val isRead: Boolean,
    val isOwn: Boolean,
    val statusIconVisible: Boolean,
    val isDraft: Boolean,
    var isSelected: Boolean,
    val isActive: Boolean,
    val isFile: Boolean
)
