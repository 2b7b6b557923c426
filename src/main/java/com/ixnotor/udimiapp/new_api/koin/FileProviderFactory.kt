/*
 * Wraps the Context fetched from the Koin scope in a new FileProvider, creating one instance per
 * invoke.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.FileProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileProviderFactory : Function2<Scope, ParametersHolder, FileProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileProvider {
        return FileProvider(context = scope.get())
    }
}
