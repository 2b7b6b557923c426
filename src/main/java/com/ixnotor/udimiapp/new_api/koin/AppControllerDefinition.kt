/*
 * Koin definition that builds an AppControllerImpl from five dependencies resolved through the
 * given scope, passed in this order: Context, AppRepository, PusherController, AppPreferences and
 * AppDatabase. The parameters holder is ignored, so callers supply nothing at get time.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.chat.data.PusherController
import com.ixnotor.core.AppController
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppControllerDefinition : Function2<Scope, ParametersHolder, AppController> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppController =
      AppControllerImpl(
          scope.get<Context>(),
          scope.get<AppRepository>(),
          scope.get<PusherController>(),
          scope.get<AppPreferences>(),
          scope.get<AppDatabase>(),
      )
}
