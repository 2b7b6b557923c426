/*
 * Supplies ReadMessageUseCase to Koin by passing two dependencies resolved from the scope into its
 * Impl.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.ReadMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReadMessageUseCaseFactory : (Scope, ParametersHolder) -> ReadMessageUseCase {

    /**
     * Each get() takes its type from the matching Impl parameter, and a missing definition throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReadMessageUseCase {
        return ReadMessageUseCase.Impl(
            scope.get(),
            scope.get(),
        )
    }
}
