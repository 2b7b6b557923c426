/*
 * Builds GetUnreadMessageCountUseCase.Impl with only the chat API from the scope. Unlike the
 * delete and edit use cases, it gets no pusher controller.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.channel.GetUnreadMessageCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUnreadMessageCountUseCaseFactory : Function2<Scope, ParametersHolder, GetUnreadMessageCountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUnreadMessageCountUseCase {
        return GetUnreadMessageCountUseCase.Impl(
            chatApi = scope.get()
        )
    }
}
