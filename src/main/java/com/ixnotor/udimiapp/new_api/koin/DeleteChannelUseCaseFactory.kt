/*
 * Builds DeleteChannelUseCase.Impl from the API and the pusher controller, both fetched from the
 * Koin scope; the parameters holder is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.channel.DeleteChannelUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteChannelUseCaseFactory : Function2<Scope, ParametersHolder, DeleteChannelUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteChannelUseCase {
        return DeleteChannelUseCase.Impl(
            api = scope.get(),
            pusherController = scope.get()
        )
    }
}
