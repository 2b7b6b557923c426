/*
 * Assembles a SignupViewModel for Koin from four scope lookups: a saved-state handle, the auth
 * repository, app preferences and FcmHelper.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.auth.signup.SignupViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignupViewModelDefinition : Function2<Scope, ParametersHolder, SignupViewModel> {
  /**
   * Arguments are resolved in the order written; if a later type such as FcmHelper is
   * unregistered, the earlier lookups still run before Koin throws.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignupViewModel =
      SignupViewModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    authRepository = scope.get(clazz = AuthRepository::class, qualifier = null, parameters =
        null),
    preferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    fcmHelper = scope.get(clazz = FcmHelper::class, qualifier = null, parameters = null)
  )
}
