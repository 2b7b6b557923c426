/*
 * Creates a ResetPasswordViewModel for Koin from the scope's saved-state handle, auth repository,
 * app preferences and FcmHelper, with the same four dependencies as the login, signup and
 * restore-password definitions.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.auth.reset_password.ResetPasswordViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
  /**
   * Every dependency is resolved without a qualifier or parameters, so changing a constructor
   * parameter here means registering a matching unqualified definition elsewhere.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      ResetPasswordViewModel = ResetPasswordViewModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    authRepository = scope.get(clazz = AuthRepository::class, qualifier = null, parameters =
        null),
    preferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    fcmHelper = scope.get(clazz = FcmHelper::class, qualifier = null, parameters = null)
  )
}
