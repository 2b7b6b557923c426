/*
 * Supplies GetMessageByIdUseCase to Koin, assembling its Impl from four dependencies resolved in
 * the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetMessageByIdUseCaseFactory : (Scope, ParametersHolder) -> GetMessageByIdUseCase {

    /**
     * Each get() takes its type from the Impl constructor, so adding a parameter there needs
     * another get() here.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): GetMessageByIdUseCase =
        GetMessageByIdUseCase.Impl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )

}
