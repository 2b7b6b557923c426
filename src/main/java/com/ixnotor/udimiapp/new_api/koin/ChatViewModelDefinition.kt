/*
 * Builds a ChatViewModel for Koin by resolving each of its 24 constructor dependencies from the
 * scope by type, then passing them by position. Lookups run left to right, so the first type
 * without a definition throws, and no later lookup or construction happens. The caller's
 * parameters are never read, so every value comes from the scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle

import com.ixnotor.chat.chat.ChatAudioPlayer
import com.ixnotor.chat.chat.ChatItemViewObservable
import com.ixnotor.chat.chat.ChatViewModel
import com.ixnotor.chat.chat.MessagesHelper
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.channel.DeleteChannelUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetUnreadMessageCountUseCase
import com.ixnotor.chat.domain.chat.channel.SaveDraftUseCase
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.EditMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetChatHistoryUseCase
import com.ixnotor.chat.domain.chat.message.GetFragmentWithMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.chat.domain.chat.message.ReadMessageUseCase
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition shape, a function from scope and parameters to an instance, so it can
 * be passed where a definition lambda is expected.
 */
internal object ChatViewModelDefinition : Function2<Scope, ParametersHolder, ChatViewModel> {
    /**
     * The SavedStateHandle must be available in the scope at call time. The six data and message
     * types also used by PhotoViewerViewModel share instances only if they are registered as
     * single instances.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChatViewModel(
        scope.get<SavedStateHandle>(),
        scope.get<AppPreferences>(),
        scope.get<UserRepository>(),
        scope.get<InitChatUseCase>(),
        scope.get<DeleteChannelUseCase>(),
        scope.get<GetChatHistoryUseCase>(),
        scope.get<GetFragmentWithMessageUseCase>(),
        scope.get<ChatItemViewObservable>(),
        scope.get<FileDownloadTaskQueue>(),
        scope.get<GetMessageByIdUseCase>(),
        scope.get<ReadMessageUseCase>(),
        scope.get<ChatAudioPlayer>(),
        scope.get<DownloadObservable>(),
        scope.get<DeleteMessageUseCase>(),
        scope.get<EditMessageUseCase>(),
        scope.get<SendMessageHandler>(),
        scope.get<SaveDraftUseCase>(),
        scope.get<GetChannelByIdUseCase>(),
        scope.get<PusherController>(),
        scope.get<GetUnreadMessageCountUseCase>(),
        scope.get<MessagesHelper>(),
        scope.get<ChatNotificationHandler>(),
        scope.get<FileProvider>(),
        scope.get<FileHelper>()
    )
}
