/*
 * Creates a ChatNotificationHandler. Its context, preferences and both DAOs come from the scope,
 * while the notification util and the launch-intent builder are made here.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.chat.notification.ChatNotificationUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatNotificationHandlerFactory : Function2<Scope, ParametersHolder, ChatNotificationHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatNotificationHandler {
        return ChatNotificationHandler(
            context = scope.get(),
            preferences = scope.get(),
            dao = scope.get(),
            lastReadDateDao = scope.get(),
            notificationUtil = ChatNotificationUtil(scope.get()),
            chatLaunchIntent = ChatLaunchIntent(scope)
        )
    }
}
