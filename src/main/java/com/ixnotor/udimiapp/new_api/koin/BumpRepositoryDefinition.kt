/*
 * Creates a BumpRepository for Koin: Retrofit from the scope builds BumpApi, BumpRemoteDataSource
 * wraps it, and the repository takes only that data source.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.bump.BumpApi
import com.ixnotor.data.bump.BumpRemoteDataSource
import com.ixnotor.data.bump.BumpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BumpRepositoryDefinition : Function2<Scope, ParametersHolder, BumpRepository> {

    /**
     * Each call yields fresh objects; only Retrofit comes from the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BumpRepository {
        return BumpRepository(
            BumpRemoteDataSource(
                scope.get<Retrofit>().create(BumpApi::class.java),
            )
        )
    }
}
