/*
 * Builds SaveDraftUseCase.Impl from the pusher controller and the chat API, both fetched from the
 * Koin scope; the parameters holder is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.channel.SaveDraftUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveDraftUseCaseFactory : Function2<Scope, ParametersHolder, SaveDraftUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveDraftUseCase {
        return SaveDraftUseCase.Impl(
            pusherController = scope.get(),
            chatApi = scope.get()
        )
    }
}
