/*
 * Provides QueryDataSource to Koin by fetching AppDatabase from the scope and passing its queryDao
 * into the data source. HelpRepositoryDefinition and SearchRepositoryDefinition then resolve the
 * result.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QueryDataSourceDefinition : Function2<Scope, ParametersHolder, QueryDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): QueryDataSource {
        return QueryDataSource(scope.get<AppDatabase>().queryDao())
    }
}
