/*
 * Builds EditMessageUseCase.Impl from the pusher controller and the API, both fetched from the
 * Koin scope; the parameters holder is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.EditMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditMessageUseCaseFactory : Function2<Scope, ParametersHolder, EditMessageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditMessageUseCase {
        return EditMessageUseCase.Impl(
            pusherController = scope.get(),
            api = scope.get()
        )
    }
}
