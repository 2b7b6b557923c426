/*
 * Builds a ProfileRepository for Koin from the Android Context and a ProfileRemoteDataSource over
 * a Retrofit-generated ProfileApi, both taken from the scope passed in.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context

import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.ProfileApi
import com.ixnotor.data.profile.data_source.ProfileRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object ProfileRepositoryFactory : Function2<Scope, ParametersHolder, ProfileRepository> {
    /**
     * Context is resolved first, since Kotlin evaluates arguments left to right, so a scope
     * without it fails before Retrofit is looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProfileRepository(
        scope.get<Context>(),
        ProfileRemoteDataSource(
            scope.get<Retrofit>().create(ProfileApi::class.java)
        )
    )
}
