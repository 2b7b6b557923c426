/*
 * An OkHttp interceptor that adds client headers and a bearer token to every request, saves a
 * replacement token sent back in X-Refresh-Auth, and turns certain status codes into EventBus
 * events for navigation or alerts. The response is always returned unchanged. With imageLoader
 * set, the 403, 410 and general 5xx events are suppressed, while 401 and 503 events are still
 * posted.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context
import com.ixnotor.data.events.ExpiredPage
import com.ixnotor.data.events.RedirectHome
import com.ixnotor.data.events.RedirectLogin
import com.ixnotor.data.events.RedirectMaintenance
import com.ixnotor.data.events.ShowAlertEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.udimiapp.utility.Utils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AuthInterceptor(
    context: Context,
    private val preferences: AppPreferences,
    private val imageLoader: Boolean = false,
    private val debugFail: Boolean = false
) : Interceptor {
    /**
     * The version and language are read once at construction, so a later locale change is not
     * reflected in requests sent through this instance.
     */
    private val appVersion: String = Utils.getAppVersion(context)
    private val appLng: String = Utils.getLocale(context).language

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = getRequest(chain)
        val response: Response = chain.proceed(request)
        // The token is saved before the status is checked, so even an error response carrying the
        // header updates the stored token.
        val newAuthToken = response.header("X-Refresh-Auth")
        if (newAuthToken != null) {
            // update auth token
            preferences.authToken = newAuthToken
            Timber.d("updateAuthToken")
        }
        // The branches are checked in order, so 503 posts only the maintenance event and never the
        // alert. For example, 500 or 502 shows "Internal server error".
        when (response.code) {
            401 -> {
                // force logout
                EventBus.getDefault().post(RedirectLogin())
            }

            403 -> {
                // redirect home
                if (!imageLoader) EventBus.getDefault().post(RedirectHome())
            }

            410 -> {
                // error - page expired
                if (!imageLoader) EventBus.getDefault().post(ExpiredPage())
            }

            503 -> {
                // redirect maintenance
                EventBus.getDefault().post(RedirectMaintenance())
            }

            in 500..599 -> {
                // show error
                if (!imageLoader) EventBus.getDefault().post(ShowAlertEvent("Internal server error"))
            }
        }
        return response
    }

    private fun getRequest(chain: Interceptor.Chain): Request {
        val headToken: String? = chain.request().header("Authorization")
        // An Authorization header already on the request takes precedence over both the stored
        // token and debugFail.
        var token = if (debugFail) "" else preferences.authToken
        if (headToken != null) {
            token = headToken
        }
        Timber.d("appVersion=${appVersion}")
        val request: Request.Builder = chain.request().newBuilder()
        request.addHeader("Content-Type", "application/json")
        request.addHeader("New-Messenger", "1")
        request.addHeader("Client-App", "android")
        request.addHeader("Authorization", "Bearer $token")
        request.addHeader("App-version", appVersion)
        request.addHeader("Auth-Lng", appLng)
        return request.build()
    }
}
