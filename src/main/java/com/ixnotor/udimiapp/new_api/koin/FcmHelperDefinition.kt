/*
 * Koin definition that builds FcmHelperImpl around the AppPreferences resolved from the scope;
 * parameters passed at get time are ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.core.FcmHelper
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FcmHelperDefinition : Function2<Scope, ParametersHolder, FcmHelper> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FcmHelper =
      FcmHelperImpl(scope.get<AppPreferences>())
}
