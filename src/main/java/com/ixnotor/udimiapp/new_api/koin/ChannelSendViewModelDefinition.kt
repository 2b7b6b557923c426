/*
 * Creates a ChannelSendViewModel for Koin from six dependencies resolved in the calling scope; one
 * of them is a SavedStateHandle, so that scope must be able to supply the handle.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.chat.channel_list.channel_send.ChannelSendViewModel
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection-time parameters are dropped, and each scope.get throws if no definition matches, so
 * every listed type must be registered.
 */
val channelSendViewModelDefinition: Function2<Scope, ParametersHolder, ChannelSendViewModel> = { scope, _ ->
    ChannelSendViewModel(
        scope.get<SavedStateHandle>(),
        scope.get<AppPreferences>(),
        scope.get<FileProvider>(),
        scope.get<InitChatUseCase>(),
        scope.get<SendMessageHandler>(),
        scope.get<FileHelper>(),
    )
}
