/*
 * Builds a SettingsRepository for Koin from a SettingsRemoteDataSource over a Retrofit-generated
 * SettingsApi and AppPreferences, the same two inputs the chat repository receives.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.SettingsApi
import com.ixnotor.data.settings.data_source.SettingsRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepository> {
    /**
     * The remote source is built before AppPreferences is resolved, following the constructor's
     * argument order, and any missing definition makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingsRepository(
        SettingsRemoteDataSource(
            scope.get<Retrofit>().create(SettingsApi::class.java)
        ),
        scope.get<AppPreferences>()
    )
}
