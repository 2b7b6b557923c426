/*
 * Supplies GetChatHistoryUseCase to Koin by building its Impl with four dependencies resolved from
 * the calling scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.GetChatHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetChatHistoryUseCaseFactory : (Scope, ParametersHolder) -> GetChatHistoryUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): GetChatHistoryUseCase {
        // Every get() infers its type from the Impl parameter it fills, and an unregistered type
        // throws at resolution.
        return GetChatHistoryUseCase.Impl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
