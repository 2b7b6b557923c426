/*
 * Koin definition that builds PusherController.Impl from four scope-resolved dependencies, passed
 * in this order: Context, AppPreferences, ChatNotificationHandler and Gson. Call parameters are
 * ignored, so every dependency must be registered in a module Koin has loaded.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.google.gson.Gson
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PusherControllerDefinition : Function2<Scope, ParametersHolder, PusherController> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PusherController =
      PusherController.Impl(
          scope.get<Context>(),
          scope.get<AppPreferences>(),
          scope.get<ChatNotificationHandler>(),
          scope.get<Gson>(),
      )
}
