/*
 * Koin definition that assembles a LoginViewModel from the scope's saved-state handle, auth
 * repository, app preferences and FcmHelper.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.auth.login.LoginViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
  /**
   * AppPreferences goes to the parameter named preferences; every lookup passes null qualifier and
   * parameters, so only the unqualified registration of each type can satisfy it.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginViewModel =
      LoginViewModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    authRepository = scope.get(clazz = AuthRepository::class, qualifier = null, parameters =
        null),
    preferences = scope.get(clazz = AppPreferences::class, qualifier = null, parameters = null),
    fcmHelper = scope.get(clazz = FcmHelper::class, qualifier = null, parameters = null)
  )
}
