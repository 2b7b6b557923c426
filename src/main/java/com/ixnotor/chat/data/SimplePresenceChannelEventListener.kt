package com.ixnotor.chat.data

import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User

/**
 * A presence channel accepts only presence listeners; this one passes events on and leaves the
 * membership callbacks to the channel's own listener.
 */
class SimplePresenceChannelEventListener(private val listener: (PusherEvent?) -> Unit) : PresenceChannelEventListener {
    override fun onEvent(event: PusherEvent?) = listener(event)
    override fun onSubscriptionSucceeded(channelName: String?) = Unit
    override fun onAuthenticationFailure(message: String?, e: Exception?) = Unit
    override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) = Unit
    override fun userSubscribed(channelName: String?, user: User?) = Unit
    override fun userUnsubscribed(channelName: String?, user: User?) = Unit
}
