/*
 * Koin definition that returns lastReadDateDao() of the AppDatabase resolved from the scope, so
 * obtaining this DAO first obtains the database instance.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.notification.LastReadDateDao
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastReadDateDaoDefinition : Function2<Scope, ParametersHolder, LastReadDateDao> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LastReadDateDao {
    return scope.get<AppDatabase>().lastReadDateDao()
  }
}
