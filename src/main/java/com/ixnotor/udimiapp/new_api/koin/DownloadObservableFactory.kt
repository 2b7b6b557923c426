/*
 * Returns a new DownloadObservable.Impl on each invoke, without resolving anything from the scope
 * or reading the parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.data.DownloadObservable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadObservableFactory : Function2<Scope, ParametersHolder, DownloadObservable> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadObservable {
        return DownloadObservable.Impl()
    }
}
