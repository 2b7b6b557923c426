/*
 * Immutable data class joining a user id and a channel id with an isOnline flag.
 */
package com.ixnotor.data.events

data class ChatContactChangeOnlineEvent(
        val userId: Long,
        val channelId: Long,
        val isOnline: Boolean
)
