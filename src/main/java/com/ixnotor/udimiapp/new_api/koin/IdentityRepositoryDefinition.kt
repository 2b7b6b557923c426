/*
 * Provides IdentityRepository to Koin by building an IdentityApi service from the scope's Retrofit
 * and wrapping it in IdentityRemoteDataSource.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.identity.IdentityApi
import com.ixnotor.data.identity.IdentityRemoteDataSource
import com.ixnotor.data.identity.IdentityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object IdentityRepositoryDefinition : Function2<Scope, ParametersHolder, IdentityRepository> {

    /**
     * Only a network-backed input is passed; unlike the app or help definitions, no preferences or
     * query source is handed to this repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityRepository {
        return IdentityRepository(
            IdentityRemoteDataSource(
                scope.get<Retrofit>().create(IdentityApi::class.java),
            )
        )
    }
}
