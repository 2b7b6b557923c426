/*
 * Supplies UserRepository to Koin by wiring a Retrofit-generated UserApi into
 * UserRemoteDataSource, and that data source into the repository.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.user.data_source.UserApi
import com.ixnotor.data.user.data_source.UserRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {

    /**
     * Each invocation yields a new repository and data source. Whether callers share one depends
     * on how Koin registers this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        return UserRepository(
            UserRemoteDataSource(
                scope.get<Retrofit>().create(UserApi::class.java),
            )
        )
    }
}
