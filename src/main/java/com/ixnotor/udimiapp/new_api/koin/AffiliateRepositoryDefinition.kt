/*
 * Wires an AffiliateRepository for Koin from a Retrofit-generated AffiliateApi wrapped in
 * AffiliateRemoteDataSource.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.affiliate.AffiliateApi
import com.ixnotor.data.affiliate.AffiliateRemoteDataSource
import com.ixnotor.data.affiliate.AffiliateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AffiliateRepositoryDefinition : Function2<Scope, ParametersHolder, AffiliateRepository> {

    /**
     * Retrofit.create returns a proxy implementing AffiliateApi, and each invocation builds a new
     * proxy, data source and repository. Whether callers share one instance depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AffiliateRepository {
        return AffiliateRepository(
            AffiliateRemoteDataSource(
                scope.get<Retrofit>().create(AffiliateApi::class.java),
            )
        )
    }
}
