/*
 * Koin definition for VideoViewerViewModel, wiring five scope-resolved dependencies: use cases to
 * get and delete a message by id, the file download task queue, the download observable and the
 * file provider.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.video_viewer.VideoViewerViewModel
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.data.FileProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoViewerViewModelDefinition : Function2<Scope, ParametersHolder, VideoViewerViewModel> {
  /**
   * Constructor parameter names differ from the resolved types, for example downloadTaskQueue
   * receives FileDownloadTaskQueue; no qualifier or parameters are passed, so each type needs a
   * single plain registration.
   */
  public override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VideoViewerViewModel = VideoViewerViewModel(
    getMessageById = scope.get(clazz = GetMessageByIdUseCase::class, qualifier = null,
        parameters = null),
    deleteMessage = scope.get(clazz = DeleteMessageUseCase::class, qualifier = null,
        parameters = null),
    downloadTaskQueue = scope.get(clazz = FileDownloadTaskQueue::class, qualifier = null,
        parameters = null),
    downloadObservable = scope.get(clazz = DownloadObservable::class, qualifier = null, parameters
        = null),
    fileProvider = scope.get(clazz = FileProvider::class, qualifier = null, parameters = null)
  )
}
