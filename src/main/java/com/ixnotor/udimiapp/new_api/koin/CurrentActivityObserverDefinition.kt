/*
 * Koin definition that constructs a CurrentActivityObserver with no dependencies, resolving
 * nothing from the scope and ignoring any parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.core.CurrentActivityObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentActivityObserverDefinition : Function2<Scope, ParametersHolder,
    CurrentActivityObserver> {
  override fun invoke(
    scope: Scope,
    parametersHolder: ParametersHolder,
  ) = CurrentActivityObserver()
}
