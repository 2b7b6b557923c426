/*
 * Koin definition that returns queryDao() of the AppDatabase resolved from the scope, ignoring
 * call parameters and resolving nothing else.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.query.QueryDao
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QueryDaoDefinition : Function2<Scope, ParametersHolder, QueryDao> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QueryDao {
    return scope.get<AppDatabase>().queryDao()
  }
}
