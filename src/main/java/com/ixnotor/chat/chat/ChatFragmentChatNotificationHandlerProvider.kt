/*
 * Looks up a ChatNotificationHandler in the Koin scope of the given component on every call,
 * forwarding the optional qualifier and parameter supplier.
 */
package com.ixnotor.chat.chat

import android.content.ComponentCallbacks
import com.ixnotor.chat.notification.ChatNotificationHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatFragmentChatNotificationHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?)
    : Function0<ChatNotificationHandler> {

    override fun invoke(): ChatNotificationHandler {
        val scope = callbacks.getKoinScope()
        // A missing definition for this qualifier makes Koin throw here.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
