/*
 * Koin definition that constructs a FileDownloader from the scope's Context, with no other
 * dependencies and no use of call parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.core.FileDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileDownloaderDefinition : Function2<Scope, ParametersHolder, FileDownloader> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FileDownloader(scope.get<Context>())
}
