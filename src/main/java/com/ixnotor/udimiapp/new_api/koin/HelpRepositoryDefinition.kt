/*
 * Creates HelpRepository for Koin from a remote source over a Retrofit-built HelpApi, plus the
 * QueryDataSource registered in the container.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.help.HelpApi
import com.ixnotor.data.help.HelpRemoteDataSource
import com.ixnotor.data.help.HelpRepository
import com.ixnotor.data.query.QueryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object HelpRepositoryDefinition : Function2<Scope, ParametersHolder, HelpRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpRepository {
        // QueryDataSource is resolved here rather than built. QueryDataSourceDefinition constructs
        // it from AppDatabase's queryDao, and SearchRepositoryDefinition requests the same type.
        return HelpRepository(
            HelpRemoteDataSource(
                scope.get<Retrofit>().create(HelpApi::class.java),
            ),
            scope.get<QueryDataSource>()
        )
    }
}
