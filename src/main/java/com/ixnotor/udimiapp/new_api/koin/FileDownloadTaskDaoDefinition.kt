/*
 * Koin definition that returns fileDownloadTaskDao() of the AppDatabase resolved from the scope,
 * so getting this DAO first resolves, and if needed builds, the database.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.data.FileDownloadTaskDao
import com.ixnotor.udimiapp.data.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileDownloadTaskDaoDefinition : Function2<Scope, ParametersHolder,
    FileDownloadTaskDao> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FileDownloadTaskDao {
    return scope.get<AppDatabase>().fileDownloadTaskDao()
  }
}
