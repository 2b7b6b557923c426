/*
 * Connects a new ImageDownloadManager to the download task queue, DownloadObservable and
 * FileProvider from the scope; Koin's get fails if any of the three has no definition.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.data.ImageDownloadManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageDownloadManagerFactory : Function2<Scope, ParametersHolder, ImageDownloadManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageDownloadManager {
        return ImageDownloadManager(
            downloadTaskQueue = scope.get(),
            downloadObservable = scope.get(),
            fileProvider = scope.get()
        )
    }
}
