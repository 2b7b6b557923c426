/*
 * Koin definition that builds UdErrorEventHandlerImpl from the scope's AppDatabase and an Activity
 * taken as the first call parameter. Callers must supply that Activity through parametersOf when
 * they get or inject it.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.app.Activity
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.udimiapp.data.AppDatabase
import com.ixnotor.udimiapp.new_api.UdErrorEventHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UdErrorEventHandlerDefinition : Function2<Scope, ParametersHolder,
    UdErrorEventHandler> {
  override fun invoke(
    scope: Scope,
    parametersHolder: ParametersHolder,
  ): UdErrorEventHandler =
      UdErrorEventHandlerImpl(scope.get<AppDatabase>(), parametersHolder.elementAt<Activity>(0, Activity::class))
}
