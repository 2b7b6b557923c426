/*
 * Immutable value with a required idUserAuthor and nullable date, channel, partner and socket
 * fields.
 */
package com.ixnotor.data.events

import org.joda.time.DateTime

data class SyncAllDraftsEvent(
    val idUserAuthor: Long,
    val date: DateTime?,
    val idsChannel: List<Long>?,
    val uidsPartner: List<String>?,
    val clientSocketId: String?,
    val pusherSocketId: String?
)
