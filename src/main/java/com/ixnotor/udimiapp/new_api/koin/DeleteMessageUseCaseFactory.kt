/*
 * Supplies DeleteMessageUseCase to Koin, taking both of its Impl's constructor dependencies from
 * the calling scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteMessageUseCaseFactory : (Scope, ParametersHolder) -> DeleteMessageUseCase {

    /**
     * Each get() takes its type from the matching Impl parameter, so an unregistered type throws
     * here.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): DeleteMessageUseCase =
        DeleteMessageUseCase.Impl(
            scope.get(),
            scope.get(),
        )
}
