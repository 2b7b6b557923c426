/*
 * Builds a PhotoViewerViewModel for Koin from six scope lookups: two message use cases,
 * preferences, the download queue and its observable, and a file provider.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.photo_viewer.PhotoViewerViewModel
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoViewerViewModelDefinition : Function2<Scope, ParametersHolder, PhotoViewerViewModel> {
    /**
     * Argument order must match the constructor; unlike the chat definition, no SavedStateHandle
     * is needed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PhotoViewerViewModel(scope.get<GetMessageByIdUseCase>(), scope.get<DeleteMessageUseCase>(), scope.get<AppPreferences>(), scope.get<FileDownloadTaskQueue>(), scope.get<DownloadObservable>(), scope.get<FileProvider>())
}
