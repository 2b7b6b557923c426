/*
 * Koin definition that builds LinkNavigatorImpl from a Context taken as the first call parameter
 * and the AppController resolved from the scope. Callers must therefore pass that Context when
 * they get it.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.core.AppController
import com.ixnotor.core.LinkNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LinkNavigatorDefinition : Function2<Scope, ParametersHolder, LinkNavigator> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LinkNavigator =
      LinkNavigatorImpl(parametersHolder.elementAt<Context>(0, Context::class), scope.get<AppController>())
}
