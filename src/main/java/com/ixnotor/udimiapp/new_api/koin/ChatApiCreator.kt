/*
 * Supplies ChatApi to Koin, built from a Retrofit instance resolved in the same scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.data.ChatApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ChatApiCreator : (Scope, ParametersHolder) -> ChatApi {

    override fun invoke(scope: Scope, params: ParametersHolder): ChatApi {
        // Retrofit generates the ChatApi implementation, and resolution fails if no Retrofit
        // definition is registered.
        return scope.get<Retrofit>().create(ChatApi::class.java)
    }
}
