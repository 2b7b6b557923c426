/*
 * Koin definition that builds a SendTokenHandler from the AppPreferences and AppRepository
 * resolved from the scope, passed in that order; any parameters supplied at get time are ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.new_api.SendTokenHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendTokenHandlerDefinition : Function2<Scope, ParametersHolder, SendTokenHandler> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
      SendTokenHandler(scope.get<AppPreferences>(), scope.get<AppRepository>())
}
