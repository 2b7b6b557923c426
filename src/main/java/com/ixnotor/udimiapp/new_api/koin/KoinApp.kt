/*
 * Starts Koin with mainModule and then installs a process-wide Coil image loader that decodes SVG,
 * caches to disk and sends requests through an OkHttp client carrying AuthInterceptor. The
 * injected fields resolve lazily, so init must run before onStart or onStop touch them. onStart
 * and onStop pass activity lifecycle events to the token handler, app controller and activity
 * observer.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.app.Activity
import android.content.Context
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import com.ixnotor.core.AppController
import com.ixnotor.core.CurrentActivityObserver
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.new_api.SendTokenHandler
import com.ixnotor.udimiapp.new_api.chat.ChatActivity
import com.ixnotor.udimiapp.new_api.home.HomeActivity
import com.ixnotor.udimiapp.new_api.solo_deals.SoloDealsActivity
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import timber.log.Timber

class KoinApp : KoinComponent {
    /**
     * Lazy delegates resolve on first access, which only works once startKoin has run.
     */
    private val currentActivityObserver: CurrentActivityObserver by inject()
    private val appController: AppController by inject()
    private val sendTokenHandler: SendTokenHandler by inject()
    private val preferences : AppPreferences by inject()
    fun init(context: Context) {
        startKoin {
            androidContext(context)
            workManagerFactory()
            modules(mainModule)
        }
        val imageLoader = ImageLoader.Builder(context)
            .allowHardware(false) // Disable hardware bitmaps.
            .allowRgb565(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .respectCacheHeaders(false)

        val componentsBuilder = ComponentRegistry.Builder()
        componentsBuilder.add(SvgDecoder.Factory())

        Coil.setImageLoader(
            imageLoader
                .components(componentsBuilder.build())
                .okHttpClient(
                    OkHttpClient.Builder()
                        .addInterceptor(AuthInterceptor(context, preferences,true))
                        .build())
                .build()
        )
    }

    fun onStart(activity: Activity) {
        Timber.d("onStart $activity")
        // Only these three activity types count as a main screen.
        val isMainScreen =
            activity is HomeActivity || activity is ChatActivity || activity is SoloDealsActivity
        sendTokenHandler.onStart()
        appController.onStart(isMainScreen)
        currentActivityObserver.onActivityStarted(activity)
    }

    fun onStop(activity: Activity) {
        // A stop from an activity the observer no longer reports as current does not stop the app
        // controller.
        if (currentActivityObserver.isCurrentActivity(activity)) {
            appController.onStop()
        }
    }
}
