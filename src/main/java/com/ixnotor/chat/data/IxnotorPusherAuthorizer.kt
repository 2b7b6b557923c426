package com.ixnotor.chat.data

import com.pusher.client.util.HttpChannelAuthorizer
import com.ixnotor.data.prefs.AppPreferences

/**
 * Authorizes private and presence channels at the app's auth endpoint with the signed-in user's
 * token, read at each call so a new login is used.
 */
class IxnotorPusherAuthorizer(private val preferences: AppPreferences, endPoint: String) : HttpChannelAuthorizer(endPoint) {
    override fun authorize(channelName: String?, socketId: String?): String {
        setHeaders(mapOf("Authorization" to "Bearer ${preferences.authToken}"))
        return super.authorize(channelName, socketId)
    }
}
