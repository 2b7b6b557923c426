/*
 * Koin definition that returns AppPreferences.Impl built on the scope's Context; the parameters
 * holder is ignored and nothing else is resolved.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppPreferencesDefinition : Function2<Scope, ParametersHolder, AppPreferences> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppPreferences =
      AppPreferences.Impl(scope.get<Context>())
}
