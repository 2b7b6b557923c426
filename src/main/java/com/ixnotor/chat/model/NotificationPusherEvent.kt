/*
 * Holds one notification event as an immutable value with ids, optional strings, id lists and Joda
 * timestamps.
 */
package com.ixnotor.chat.model

import org.joda.time.DateTime

/**
 * The numeric ids and isOnline are non-null; every other field accepts null.
 */
data class NotificationPusherEvent(
    val id: String?,
    val idUser: Long,
    val idUserAuthor: Long,
    val idChannel: Long,
    val idMessage: Long,
    val type: String?,
    val clientSocketId: String?,
    val dtaRead: DateTime?,
    val idsMessage: List<Long>?,
    val idsChannel: List<Long>?,
    val role: String?,
    val sname: List<String>?,
    val isOnline: Boolean,
    val date: DateTime?,
    val uids_partner: List<String>?,
)
