/*
 * Assembles a PrimeRepository for Koin around PrimeRemoteDataSource, whose PrimeApi is generated
 * by the Retrofit instance found in the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.prime.PrimeApi
import com.ixnotor.data.prime.PrimeRemoteDataSource
import com.ixnotor.data.prime.PrimeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PrimeRepositoryDefinition : Function2<Scope, ParametersHolder, PrimeRepository> {

    /**
     * Construction runs inside-out: first the service, then the data source, then the repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrimeRepository {
        return PrimeRepository(
            PrimeRemoteDataSource(
                scope.get<Retrofit>().create(PrimeApi::class.java),
            )
        )
    }
}
