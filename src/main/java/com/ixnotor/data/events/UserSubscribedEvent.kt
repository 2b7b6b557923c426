/*
 * Value pairing a channel id with a user id; equal ids compare equal.
 */
package com.ixnotor.data.events

data class UserSubscribedEvent(
    val channelId: Long,
    val userId: Long
)
