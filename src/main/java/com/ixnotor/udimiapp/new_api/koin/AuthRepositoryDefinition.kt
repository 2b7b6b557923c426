/*
 * Provides AuthRepository to Koin by creating an AuthApi service from the container's Retrofit and
 * wrapping it in AuthRemoteDataSource.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.auth.AuthApi
import com.ixnotor.data.auth.AuthRemoteDataSource
import com.ixnotor.data.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, AuthRepository> {

    /**
     * Whatever base URL and converters the resolved Retrofit carries apply to every AuthApi call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
        return AuthRepository(
            AuthRemoteDataSource(
                scope.get<Retrofit>().create(AuthApi::class.java),
            )
        )
    }
}
