/*
 * Builds SearchRepository for Koin from a SearchRemoteDataSource over a Retrofit-created
 * SearchApi, together with the QueryDataSource the container supplies.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.search.data_source.remote.SearchApi
import com.ixnotor.data.search.data_source.remote.SearchRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository {
        // The repository gets both a network source and a source built on AppDatabase's queryDao,
        // as QueryDataSourceDefinition shows. If either lookup fails, construction stops.
        return SearchRepository(
            SearchRemoteDataSource(
                scope.get<Retrofit>().create(SearchApi::class.java),
            ),
            scope.get<QueryDataSource>()
        )
    }
}
