/*
 * Builds CompetitionsRepository for Koin from two dependencies: a CompetitionsRemoteDataSource
 * over a Retrofit-created CompetitionsApi, and AppPreferences taken from the same scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.competitions.CompetitionsRepository
import com.ixnotor.data.competitions.data_source.CompetitionsApi
import com.ixnotor.data.competitions.data_source.CompetitionsRemoteDataSource
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CompetitionsRepositoryDefinition : Function2<Scope, ParametersHolder, CompetitionsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CompetitionsRepository {
        // Both dependencies come from the scope that Koin passes in. If either Retrofit or
        // AppPreferences is not registered, resolution fails before the repository is constructed.
        return CompetitionsRepository(
            CompetitionsRemoteDataSource(
                scope.get<Retrofit>().create(CompetitionsApi::class.java),
            ),
            scope.get<AppPreferences>()
        )
    }
}
