/*
 * Supplies InitChatUseCase to Koin, constructing its Impl from four dependencies looked up in the
 * calling scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InitChatUseCaseFactory : (Scope, ParametersHolder) -> InitChatUseCase {
    /**
     * Lookups run only when Koin calls this, so every dependency's definition must be loaded by
     * then.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitChatUseCase {
        return InitChatUseCase.Impl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
