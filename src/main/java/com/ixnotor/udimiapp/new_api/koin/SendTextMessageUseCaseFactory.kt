/*
 * Builds SendTextMessageUseCase.Impl from the API and the pusher controller, both fetched from the
 * Koin scope, creating one instance per invoke.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.SendTextMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendTextMessageUseCaseFactory : Function2<Scope, ParametersHolder, SendTextMessageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendTextMessageUseCase {
        return SendTextMessageUseCase.Impl(
            api = scope.get(),
            pusherController = scope.get()
        )
    }
}
