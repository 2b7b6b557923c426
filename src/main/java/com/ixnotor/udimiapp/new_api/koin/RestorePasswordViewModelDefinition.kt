/*
 * Koin definition for RestorePasswordViewModel: resolves a saved-state handle, the auth
 * repository, app preferences and FcmHelper from the given scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.auth.restore_password.RestorePasswordViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestorePasswordViewModelDefinition : Function2<Scope, ParametersHolder, RestorePasswordViewModel> {
  /**
   * The parameters holder is unused, so anything screen-specific has to reach the view model
   * through the saved-state handle or the resolved services.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      RestorePasswordViewModel = RestorePasswordViewModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    authRepository = scope.get(clazz = AuthRepository::class, qualifier = null, parameters =
        null),
    preferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    fcmHelper = scope.get(clazz = FcmHelper::class, qualifier = null, parameters = null)
  )
}
