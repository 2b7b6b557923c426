/*
 * Builds SendSpecialOfferUseCase.Impl with only the API fetched from the Koin scope; the
 * parameters holder is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.message.SendSpecialOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendSpecialOfferUseCaseFactory : Function2<Scope, ParametersHolder, SendSpecialOfferUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendSpecialOfferUseCase {
        return SendSpecialOfferUseCase.Impl(
            api = scope.get()
        )
    }
}
