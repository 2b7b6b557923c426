/*
 * Assembles an AppRepository from two Koin-resolved inputs: a remote data source over a
 * Retrofit-built AppApi, and the AppPreferences instance held by the container.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.app.data_source.AppApi
import com.ixnotor.data.app.data_source.AppRemoteDataSource
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AppRepositoryDefinition : Function2<Scope, ParametersHolder, AppRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppRepository {
        // Arguments are evaluated left to right, so Retrofit is fetched and the service created
        // before AppPreferences is looked up. A missing binding for either makes Koin throw before
        // the repository exists.
        return AppRepository(
            AppRemoteDataSource(
                scope.get<Retrofit>().create(AppApi::class.java)
            ),
            scope.get<AppPreferences>()
        )
    }
}
