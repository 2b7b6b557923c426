/*
 * Builds a WtsRepository for Koin from a WtsRemoteDataSource over a Retrofit-generated WtsApi
 * together with a QueryDataSource, both dependencies coming from the scope passed in.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.data.wts.data_source.remote.WtsApi
import com.ixnotor.data.wts.data_source.remote.WtsRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object WtsRepositoryFactory : Function2<Scope, ParametersHolder, WtsRepository> {
    /**
     * The second dependency here is a QueryDataSource rather than preferences, so that type needs
     * its own Koin definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WtsRepository(
        WtsRemoteDataSource(
            scope.get<Retrofit>().create(WtsApi::class.java)
        ),
        scope.get<QueryDataSource>()
    )
}
