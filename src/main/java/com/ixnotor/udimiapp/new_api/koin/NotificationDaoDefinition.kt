/*
 * Koin definition that returns notificationDao() of the AppDatabase resolved from the scope; the
 * call parameters are ignored and no other dependency is needed.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.notification.NotificationDao
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationDaoDefinition : Function2<Scope, ParametersHolder, NotificationDao> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationDao {
    return scope.get<AppDatabase>().notificationDao()
  }
}
