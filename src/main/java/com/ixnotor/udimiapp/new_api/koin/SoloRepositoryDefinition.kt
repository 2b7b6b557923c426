/*
 * Creates SoloRepository for Koin by building SoloApi from the scope's Retrofit and wrapping it in
 * SoloRemoteDataSource.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.SoloApi
import com.ixnotor.data.solo.data_source.SoloRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SoloRepositoryDefinition : Function2<Scope, ParametersHolder, SoloRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SoloRepository {
        // Constructor arguments are passed explicitly here, so any new SoloRepository dependency
        // must also be resolved from the scope in this call.
        return SoloRepository(
            SoloRemoteDataSource(
                scope.get<Retrofit>().create(SoloApi::class.java),
            )
        )
    }
}
