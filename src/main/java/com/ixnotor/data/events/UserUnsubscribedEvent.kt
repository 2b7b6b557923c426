/*
 * Same ids as UserSubscribedEvent, but a separate type, so the two never compare equal.
 */
package com.ixnotor.data.events

data class UserUnsubscribedEvent(
    val channelId: Long,
    val userId: Long
)
