/*
 * Koin definition that constructs a FileHelper from the Context resolved in the scope; any
 * parameters given at get time are ignored.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.core.util.FileHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileHelperDefinition : Function2<Scope, ParametersHolder, FileHelper> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FileHelper(scope.get<Context>())
}
