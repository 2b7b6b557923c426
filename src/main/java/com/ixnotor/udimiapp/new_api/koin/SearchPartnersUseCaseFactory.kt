/*
 * Builds SearchPartnersUseCase.Impl with only the API fetched from the scope; no pusher controller
 * or other dependency is passed in.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.domain.chat.SearchPartnersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchPartnersUseCaseFactory : Function2<Scope, ParametersHolder, SearchPartnersUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchPartnersUseCase {
        return SearchPartnersUseCase.Impl(
            api = scope.get()
        )
    }
}
