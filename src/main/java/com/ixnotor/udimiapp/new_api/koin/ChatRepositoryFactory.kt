/*
 * Builds a ChatRepository for Koin from a ChatRemoteDataSource around a Retrofit-generated
 * ChatApi, plus AppPreferences, both resolved from the scope passed in.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.chat.ChatRepository
import com.ixnotor.data.chat.data_source.ChatApi
import com.ixnotor.data.chat.data_source.ChatRemoteDataSource
import com.ixnotor.data.prefs.AppPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Matching Koin's definition lambda type lets this object be passed where a definition is
 * expected.
 */
internal object ChatRepositoryFactory : Function2<Scope, ParametersHolder, ChatRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChatRepository(
        ChatRemoteDataSource(
            scope.get<Retrofit>().create(ChatApi::class.java)
        ),
        scope.get<AppPreferences>()
    )
}
