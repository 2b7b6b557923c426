/*
 * Assembles SendMessageHandler.Impl from the API, preferences, FileProvider and file helper, all
 * fetched from the scope; Koin's get fails if any of them has no definition.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.data.SendMessageHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendMessageHandlerFactory : Function2<Scope, ParametersHolder, SendMessageHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendMessageHandler {
        return SendMessageHandler.Impl(
            api = scope.get(),
            preferences = scope.get(),
            fileProvider = scope.get(),
            fileHelper = scope.get()
        )
    }
}
