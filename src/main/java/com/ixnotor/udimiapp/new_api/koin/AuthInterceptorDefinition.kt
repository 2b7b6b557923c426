/*
 * Koin factory that builds an AuthInterceptor from the Context and AppPreferences found in the
 * calling scope, ignoring the passed parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context

import com.ixnotor.data.prefs.AppPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthInterceptorDefinition : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthInterceptor =
        AuthInterceptor(scope.get<Context>(), scope.get<AppPreferences>())
}
