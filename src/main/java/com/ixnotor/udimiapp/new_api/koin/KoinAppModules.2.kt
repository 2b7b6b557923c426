package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.ChatAudioPlayer
import com.ixnotor.chat.chat.ChatItemViewObservable
import com.ixnotor.chat.chat.MessagesHelper
import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.data.ImageDownloadManager
import com.ixnotor.chat.data.SendMessageHandler
import com.ixnotor.chat.domain.chat.SearchPartnersUseCase
import com.ixnotor.chat.domain.chat.channel.DeleteChannelUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.chat.domain.chat.channel.GetUnreadMessageCountUseCase
import com.ixnotor.chat.domain.chat.channel.SaveDraftUseCase
import com.ixnotor.chat.domain.chat.general.InitChatUseCase
import com.ixnotor.chat.domain.chat.message.DeleteMessageUseCase
import com.ixnotor.chat.domain.chat.message.EditMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetChatHistoryUseCase
import com.ixnotor.chat.domain.chat.message.GetFragmentWithMessageUseCase
import com.ixnotor.chat.domain.chat.message.GetMessageByIdUseCase
import com.ixnotor.chat.domain.chat.message.ReadMessageUseCase
import com.ixnotor.chat.domain.chat.message.SendSpecialOfferUseCase
import com.ixnotor.chat.domain.chat.message.SendTextMessageUseCase
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.data.FileProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Базовые модуля компонентов чата
 */
val chatModule = module {
    // ChatApi is declared further down; Koin builds singles on first request, so declaration order
    // within the module does not matter.
    single<FileDownloadTaskQueue> { createFileDownloadTaskQueue(androidContext(), get<ChatApi>()) }

    // androidContext() throws unless the Android context was passed to Koin at startup.
    single<ChatNotificationHandler> {
        createChatNotificationHandler(
            context = androidContext(),
            chatApi = get()
        )
    }

    single<FileProvider> { createFileProvider(androidContext(), get()) }
    single<ChatApi> { createChatApi(get(), get()) }

    // Use cases are factories: each injection gets a fresh instance, while their dependencies come
    // from the shared singles.
    factory<InitChatUseCase> { createInitChatUseCase(get(), get()) }
    factory<GetChatHistoryUseCase> { createGetChatHistoryUseCase(get(), get()) }
    factory<GetMessageByIdUseCase> { createGetMessageByIdUseCase(get(), get()) }
    factory<ReadMessageUseCase> { createReadMessageUseCase(get(), get()) }
    factory<DeleteMessageUseCase> { createDeleteMessageUseCase(get(), get()) }
    factory<GetFragmentWithMessageUseCase> { createGetFragmentWithMessageUseCase(get(), get()) }
    factory<GetChannelByIdUseCase> { createGetChannelByIdUseCase(get(), get()) }
    factory<GetChannelsUseCase> { createGetChannelsUseCase(get(), get()) }
    factory<SaveDraftUseCase> { createSaveDraftUseCase(get(), get()) }
    factory<SendSpecialOfferUseCase> { createSendSpecialOfferUseCase(get(), get()) }
    factory<DeleteChannelUseCase> { createDeleteChannelUseCase(get(), get()) }
    factory<SearchPartnersUseCase> { createSearchPartnersUseCase(get(), get()) }
    factory<SendTextMessageUseCase> { createSendTextMessageUseCase(get(), get()) }
    factory<GetUnreadMessageCountUseCase> { createGetUnreadMessageCountUseCase(get(), get()) }
    factory<EditMessageUseCase> { createEditMessageUseCase(get(), get()) }

    single<SendMessageHandler> { createSendMessageHandler(androidContext(), get<ChatApi>()) }

    single<ImageDownloadManager> {
        createImageDownloadManager(
            androidContext(),
            get<FileDownloadTaskQueue>()
        )
    }

    // A new MessagesHelper is built on every request, but all of them share the single
    // ChatItemViewObservable declared below.
    factory<MessagesHelper> {
        MessagesHelper(
            androidContext(),
            get<ChatItemViewObservable>(),
            get<DeviceUriHelper>()
        )
    }

    single<ChatItemViewObservable> { createChatItemViewObservable(get()) }

    // One player instance for the whole app, so playback state is shared across screens.
    single<ChatAudioPlayer> { createChatAudioPlayer(androidContext()) }

    single<DownloadObservable> {
        createDownloadObservable(androidContext(), get())
    }
}

/**
 * Базовые модуля компонентов приложения
 */
val mainModule = module {
    // Definitions in one module resolve types declared in another, e.g. DeviceUriHelper for
    // MessagesHelper, so these modules must be loaded together.
    includes(
        appModule,
        chatModule,
        viewModelModule,
        repositoryModule
    )
}
