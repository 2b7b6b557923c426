/*
 * Builds PromotedRepository for Koin: the scope's Retrofit creates PromotedApi,
 * PromotedRemoteDataSource wraps that service, and the repository receives the data source.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.promoted.PromotedApi
import com.ixnotor.data.promoted.PromotedRemoteDataSource
import com.ixnotor.data.promoted.PromotedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PromotedRepositoryDefinition : Function2<Scope, ParametersHolder, PromotedRepository> {

    /**
     * Retrofit.create throws if the given class is not an interface, and that exception surfaces
     * when this definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotedRepository {
        return PromotedRepository(
            PromotedRemoteDataSource(
                scope.get<Retrofit>().create(PromotedApi::class.java),
            )
        )
    }
}
