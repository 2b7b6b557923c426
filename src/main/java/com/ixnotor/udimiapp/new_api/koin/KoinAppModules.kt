/*
 * Wires the app's Koin dependency graph. appModule supplies the database, its DAOs, preferences,
 * the authenticated Retrofit client and core app helpers. chatModule builds chat use cases,
 * handlers and players on top of those, and repositoryModule registers the data repositories.
 * mainModule bundles these with viewModelModule so one module loads the whole graph. Koin resolves
 * each untyped get() from the parameter type it fills, and singles are built lazily on first
 * request, so the order of declarations does not matter. Every definition a constructor needs must
 * be present in some loaded module, or resolution fails at runtime.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.chat.chat.ChatAudioPlayer
import com.ixnotor.chat.chat.ChatItemViewObservable
import com.ixnotor.chat.chat.MessagesHelper
import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.DownloadObservable
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.data.FileDownloadTaskQueueImpl
import com.ixnotor.chat.data.ImageDownloadManager
import com.ixnotor.chat.data.PusherController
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
import com.ixnotor.core.AppController
import com.ixnotor.core.CurrentActivityObserver
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.FileDownloader
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.action_log.ActionLogRepository
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.chat.ChatRepository
import com.ixnotor.data.competitions.CompetitionsRepository
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.help.HelpRepository
import com.ixnotor.data.identity.IdentityRepository
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.prime.PrimeRepository
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.udimiapp.BuildConfig
import com.ixnotor.udimiapp.data.AppDatabase
import com.ixnotor.udimiapp.new_api.SendTokenHandler
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

val appModule = module {

    // A single, so every DAO below comes from one shared database instance.
    single<AppDatabase>(definition = AppDatabaseDefinition)

    // The cast lets Koin infer AppDatabase as the requested type. These DAO definitions are
    // factories, so each injection calls the accessor again on that same shared database rather
    // than caching a DAO.
    factory { (get() as AppDatabase).fileDownloadTaskDao() }
    factory { (get() as AppDatabase).notificationDao() }
    factory { (get() as AppDatabase).lastReadDateDao() }
    factory { (get() as AppDatabase).queryDao() }
    single<AppPreferences> { AppPreferences.Impl(androidContext()) }
    // A single, so the OkHttp client below and any other consumer get the same interceptor
    // instance.
    single { AuthInterceptor(androidContext(), get()) }
    // This is a factory, so each injection builds a new Gson (snake_case names, Joda dates);
    // Gson reads untyped JSON objects as LinkedTreeMap itself.
    factory(definition = GsonDefinition)
    // The OkHttpClient is built inside this definition and is not registered itself, so it can
    // only be reached through this Retrofit single.
    single {
        val okClient = OkHttpClient().newBuilder().apply {
            if (BuildConfig.DEBUG) {
                // Request and response bodies are logged in debug builds only. OkHttp runs
                // application interceptors in the order they are added, so this logger sees each
                // request before AuthInterceptor handles it. Any changes that interceptor makes to
                // the request will not show in the log.
                addInterceptor(HttpLoggingInterceptor().apply {
                    setLevel(HttpLoggingInterceptor.Level.BODY)
                })
            }
            addInterceptor(get<AuthInterceptor>())
            // Each of connect, write and read is given its own 30 second limit; a call that
            // exceeds one fails with a timeout.
            connectTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
        }.build()
        Retrofit.Builder().apply {
            // The base URL is resolved only once, when this single is first built. It stays fixed
            // for the app's lifetime even if what getBaseUrl reads changes later.
            baseUrl(getBaseUrl(androidContext(), "https://service.example/api/"))
            client(okClient)
            // Retrofit tries converter factories in the order they are added, and Gson takes every
            // type, so Scalars goes first for plain String and primitive bodies.
            addConverterFactory(ScalarsConverterFactory.create())
            // This get() pulls a fresh Gson from the factory above, and Retrofit keeps that
            // instance for its whole life.
            addConverterFactory(GsonConverterFactory.create(get()))
        }.build()
    }
    single<SendTokenHandler>(definition = SendTokenHandlerDefinition)
    // A single, so every injector sees the same observer and its tracked state.
    single { CurrentActivityObserver() }
    single<PusherController>(definition = PusherControllerDefinition)
    single<AppController>(definition = AppControllerDefinition)
    // These three are factories: each injection gets a new instance, so they cannot carry state
    // between callers.
    factory<LinkNavigator>(definition = LinkNavigatorDefinition)
    factory<UdErrorEventHandler>(definition = UdErrorEventHandlerDefinition)
    factory<FcmHelper>(definition = FcmHelperDefinition)
    single { FileHelper(androidContext()) }
    factory { FileDownloader(androidContext()) }
}

/**
 * Базовые модуля компонентов чата
 */
val chatModule = module {
    // ChatApi is declared further down; Koin builds singles on first request, so declaration order
    // within the module does not matter. This is a single, so every consumer shares one download queue.
    single<FileDownloadTaskQueue> { FileDownloadTaskQueueImpl(get(), get()) }

    // Chat infrastructure such as the notification handler, file provider and ChatApi are singles
    // shared by all use cases that resolve them.
    single<ChatNotificationHandler>(definition = ChatNotificationHandlerFactory)

    single<FileProvider>(definition = FileProviderFactory)
    single<ChatApi>(definition = ChatApiCreator)

    // Use cases are factories, so each consumer gets its own instance, built from the shared
    // singles.
    factory<InitChatUseCase>(definition = InitChatUseCaseFactory)
    factory<GetChatHistoryUseCase>(definition = GetChatHistoryUseCaseFactory)
    factory<GetMessageByIdUseCase>(definition = GetMessageByIdUseCaseFactory)
    factory<ReadMessageUseCase>(definition = ReadMessageUseCaseFactory)
    factory<DeleteMessageUseCase>(definition = DeleteMessageUseCaseFactory)
    // Its four constructor arguments are each resolved from their parameter types. Adding or
    // reordering parameters in the Impl constructor needs a matching definition for every type.
    factory<GetFragmentWithMessageUseCase> {
        GetFragmentWithMessageUseCase.Impl(get(), get(), get(), get())
    }
    factory<GetChannelByIdUseCase> {
        GetChannelByIdUseCase.Impl(get(), get(), get(), get())
    }
    factory<GetChannelsUseCase> {
        GetChannelsUseCase.Impl(get(), get(), get(), get())
    }
    factory<SaveDraftUseCase>(definition = SaveDraftUseCaseFactory)
    factory<SendSpecialOfferUseCase>(definition = SendSpecialOfferUseCaseFactory)
    factory<DeleteChannelUseCase>(definition = DeleteChannelUseCaseFactory)
    factory<SearchPartnersUseCase>(definition = SearchPartnersUseCaseFactory)
    factory<SendTextMessageUseCase>(definition = SendTextMessageUseCaseFactory)
    factory<GetUnreadMessageCountUseCase>(definition = GetUnreadMessageCountUseCaseFactory)
    factory<EditMessageUseCase>(definition = EditMessageUseCaseFactory)

    // A single, so every sender goes through one shared handler.
    single<SendMessageHandler>(definition = SendMessageHandlerFactory)

    single<ImageDownloadManager>(definition = ImageDownloadManagerFactory)

    // A factory, unlike the neighbouring helpers, so each injector gets a separate MessagesHelper.
    factory<MessagesHelper>(definition = MessagesHelperFactory)

    // These three are singles, so code that publishes to them and code that reads from them meet
    // on one shared instance.
    single<ChatItemViewObservable>(definition = ChatItemViewObservableFactory)

    single<ChatAudioPlayer>(definition = ChatAudioPlayerFactory)

    single<DownloadObservable>(definition = DownloadObservableFactory)
}

// Registers every repository as a singleton in the root scope
val repositoryModule = module {
    single<AppRepository>(definition = AppRepositoryDefinition)
    single<SoloRepository>(definition = SoloRepositoryDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    single<QueryDataSource>(definition = QueryDataSourceDefinition)
    single<WtsRepository>(definition = WtsRepositoryFactory)
    single<ProfileRepository>(definition = ProfileRepositoryFactory)
    single<SettingsRepository>(definition = SettingsRepositoryFactory)
    single<PaymentsRepository>(definition = PaymentsRepositoryFactory)
    single<ChatRepository>(definition = ChatRepositoryFactory)

    single<AuthRepository>(definition = AuthRepositoryDefinition)

    single<DashboardRepository>(definition = DashboardRepositoryDefinition)
    single<CompetitionsRepository>(definition = CompetitionsRepositoryDefinition)
    single<SearchRepository>(definition = SearchRepositoryDefinition)
    single<PrimeRepository>(definition = PrimeRepositoryDefinition)
    single<PromotedRepository>(definition = PromotedRepositoryDefinition)
    single<BumpRepository>(definition = BumpRepositoryDefinition)
    single<AffiliateRepository>(definition = AffiliateRepositoryDefinition)
    single<IdentityRepository>(definition = IdentityRepositoryDefinition)
    single<ActionLogRepository>(definition = ActionLogRepositoryDefinition)
    single<HelpRepository>(definition = HelpRepositoryDefinition)
}

/**
 * Базовые модуля компонентов приложения
 */
val mainModule = module {
    // Loading mainModule alone pulls in all four modules, so a definition in any of them can
    // depend on one in another.
    includes(
        appModule,
        chatModule,
        viewModelModule,
        repositoryModule
    )
}
