/*
 * Builds an AuthHostViewModel for Koin by fetching its saved-state handle and auth repository from
 * the given scope; the parameters holder is ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.auth.AuthHostViewModel
import com.ixnotor.data.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthHostViewModelDefinition : Function2<Scope, ParametersHolder, AuthHostViewModel> {
  /**
   * Both lookups are by class alone, with no qualifier, so Koin throws if the scope has no
   * matching definition.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthHostViewModel
      = AuthHostViewModel(
    savedStateHandle = scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters =
        null),
    authRepository = scope.get(clazz = AuthRepository::class, qualifier = null, parameters = null)
  )
}
