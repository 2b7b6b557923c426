package com.ixnotor.udimiapp.new_api.koin

import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.ixnotor.chat.data.FileDownloadTaskQueue
import com.ixnotor.chat.data.FileDownloadTaskQueueImpl
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.chat.channel.GetChannelByIdUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.chat.domain.chat.message.GetFragmentWithMessageUseCase
import com.ixnotor.core.AppController
import com.ixnotor.core.CurrentActivityObserver
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.FileDownloader
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.prefs.AppPreferences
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

    single { AppDatabase(androidContext()) }

    // These DAOs are recreated on each request, but all come from the single AppDatabase.
    factory { (get() as AppDatabase).getFileDownloadTaskDao() }
    factory { (get() as AppDatabase).getNotificationDao() }
    factory { (get() as AppDatabase).getLastReadDateDao() }
    factory { (get() as AppDatabase).getQueryDao() }
    single { AppPreferences(androidContext()) }
    single { AuthInterceptor(get()) }
    // This is a factory, so each injection builds a new Gson. MapDeserializer handles
    // LinkedTreeMap, the type Gson uses for untyped JSON objects.
    factory {
        GsonBuilder()
            .registerTypeAdapter(LinkedTreeMap::class.java, MapDeserializer())
            .create()
    }
    single {
        val okClient = OkHttpClient().newBuilder().apply {
            // The logging interceptor is added only in debug builds and logs full bodies. It runs
            // before AuthInterceptor, so logged requests lack anything that interceptor adds.
            if (BuildConfig.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    setLevel(HttpLoggingInterceptor.Level.BODY)
                })
            }
            addInterceptor(get<AuthInterceptor>())
            // Connect, write and read each time out after 30 seconds.
            connectTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
        }.build()
        Retrofit.Builder().apply {
            baseUrl(ApiUrlsDev.BASE)
            client(okClient)
            // Retrofit tries converter factories in the order they are added, so Gson is offered
            // each type before Scalars.
            addConverterFactory(GsonConverterFactory.create(get()))
            addConverterFactory(ScalarsConverterFactory.create())
        }.build()
    }
    single { SendTokenHandler(androidContext()) }
    single { CurrentActivityObserver() }
    single { PusherController(androidContext()) }
    single { AppController(get()) }
    factory { LinkNavigator(androidContext()) }
    factory { UdErrorEventHandler(androidContext()) }
    factory { FcmHelper(androidContext()) }
    single { FileHelper(androidContext()) }
    factory { FileDownloader(androidContext()) }
}

val chatModule = module {
    // This is a single, so every consumer shares one download queue.
    single<FileDownloadTaskQueue> { FileDownloadTaskQueueImpl(get(), get()) }
    factory<GetFragmentWithMessageUseCase> {
        GetFragmentWithMessageUseCase.Impl(get(), get(), get(), get())
    }
    factory<GetChannelByIdUseCase> {
        GetChannelByIdUseCase.Impl(get(), get(), get(), get())
    }
    factory<GetChannelsUseCase> {
        GetChannelsUseCase.Impl(get(), get(), get(), get())
    }
}
