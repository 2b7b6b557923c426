/*
 * Supplies DashboardRepository to Koin by pairing a remote data source over a Retrofit-made
 * DashboardApi with the AppPreferences instance held by the container.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.data_source.DashboardApi
import com.ixnotor.data.dashboard.data_source.DashboardRemoteDataSource
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DashboardRepositoryDefinition : Function2<Scope, ParametersHolder, DashboardRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardRepository {
        // AppPreferences is looked up here rather than created, the same lookup that
        // AppRepositoryDefinition and CompetitionsRepositoryDefinition perform.
        return DashboardRepository(
            DashboardRemoteDataSource(
                scope.get<Retrofit>().create(DashboardApi::class.java),
            ),
            scope.get<AppPreferences>()
        )
    }
}
