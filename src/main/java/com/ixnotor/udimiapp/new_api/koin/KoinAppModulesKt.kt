/*
 * Declares the Koin modules for the app's shared services and a helper that picks the API base
 * URL. appModuleCopy binds each definition object as a single or a factory. The DAO factories and
 * AppController all resolve the one AppDatabase entry, and two factories need a call parameter.
 * getBaseUrl is separate from the modules and reads the default shared preferences on every call.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import androidx.preference.PreferenceManager
import com.ixnotor.chat.data.FileDownloadTaskDao
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.notification.LastReadDateDao
import com.ixnotor.chat.notification.NotificationDao
import com.ixnotor.core.AppController
import com.ixnotor.core.CurrentActivityObserver
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.FileDownloader
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.query.QueryDao
import com.ixnotor.udimiapp.data.AppDatabase
import com.ixnotor.udimiapp.new_api.SendTokenHandler
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.dsl.module

private val chatModuleCopy = module {
  }

/**
 * Entries declared with single and createdAtStart=false are built on the first get and then
 * reused; factory entries build a new instance on every get.
 * KoinAppModules.kt holds the modules that mainModule loads; this file's copies are private and renamed.
 */
private val appModuleCopy = module {
    // The DAO factories on the next four lines and AppController all resolve this entry, so
    // whichever of them is requested first triggers the database build.
    AppDatabaseDefinition.run { single<AppDatabase>(createdAtStart=false, definition=this@run) }
    FileDownloadTaskDaoDefinition.run { factory<FileDownloadTaskDao>(definition=this@run) }
    NotificationDaoDefinition.run { factory<NotificationDao>(definition=this@run) }
    LastReadDateDaoDefinition.run { factory<LastReadDateDao>(definition=this@run) }
    QueryDaoDefinition.run { factory<QueryDao>(definition=this@run) }
    AppPreferencesDefinition.run { single<AppPreferences>(createdAtStart=false, definition=this@run) }
    SendTokenHandlerDefinition.run { single<SendTokenHandler>(createdAtStart=false, definition=this@run) }
    CurrentActivityObserverDefinition.run { single<CurrentActivityObserver>(createdAtStart=false, definition=this@run) }
    // PusherController also needs ChatNotificationHandler and Gson, which no entry in this module
    // declares, so another loaded module must provide them.
    PusherControllerDefinition.run { single<PusherController>(createdAtStart=false, definition=this@run) }
    AppControllerDefinition.run { single<AppController>(createdAtStart=false, definition=this@run) }
    // LinkNavigator and UdErrorEventHandler read call parameter 0, so they must be fetched with
    // parametersOf giving a Context or an Activity respectively.
    LinkNavigatorDefinition.run { factory<LinkNavigator>(definition=this@run) }
    UdErrorEventHandlerDefinition.run { factory<UdErrorEventHandler>(definition=this@run) }
    FcmHelperDefinition.run { factory<FcmHelper>(definition=this@run) }
    FileHelperDefinition.run { single<FileHelper>(createdAtStart=false, definition=this@run) }
    FileDownloaderDefinition.run { factory<FileDownloader>(definition=this@run) }
  }

private val repositoryModuleCopy = module {
  }

val viewModelModule = module(moduleDeclaration = ViewModelModuleLambda)

private val mainModuleCopy = module {
  }

// Uses the API URL override from preferences when it is a valid URL, otherwise the fallback.
fun getBaseUrl(context: Context, fallback: String): String {
    val pref = PreferenceManager.getDefaultSharedPreferences(context)
    val newUrl = pref.getString("new_api_url", null)
    if (newUrl == null || newUrl.isBlank()) return fallback
    // Example: a parseable override X gives X followed directly by api/ when fallback equals the
    // literal on the next line, and X unchanged otherwise; an unparseable X gives fallback.
    return newUrl.toHttpUrlOrNull()?.let {
        if (fallback == "https://service.example/api/") "${newUrl}api/" else newUrl
    } ?: fallback
}
