/*
 * Sends real repository calls through Retrofit, an OkHttp client with the app's AuthInterceptor as
 * a network interceptor, and a local server, then checks how each failure comes back. A 422 comes
 * back as an ApiError with the server's message. A 401 comes back as an ApiError and also posts
 * one RedirectLogin on the default EventBus. A stopped server gives a ConnectException. JUnit
 * builds a new instance for each test, so each test gets its own server, prefs and subscriber.
 */
package com.ixnotor.data

import android.app.Application
import com.google.gson.JsonParser
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.events.RedirectLogin
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.app.data_source.AppApi
import com.ixnotor.data.app.data_source.AppRemoteDataSource
import com.ixnotor.stub.StubServer
import com.ixnotor.udimiapp.new_api.koin.AuthInterceptor
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The error paths of the remote data sources' results, through the app's AuthInterceptor and a real repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val s = StubServer.start()
    private val prefs = AppPreferences.Impl(app)
    private val me = JsonParser.parseString("""{"id":1,"uid":"u1","fullname":"Ann"}""").asJsonObject
    /**
     * Collects each RedirectLogin that the EventBus delivers to onRedirectLogin during one test;
     * the 401 test expects exactly one.
     */
    private val redirects = mutableListOf<RedirectLogin>()
    /**
     * The interceptor is built with the same prefs the tests write authToken into. The base URL
     * ends in a slash, as Retrofit requires.
     */
    private val repository = AppRepository(AppRemoteDataSource(Retrofit.Builder().baseUrl(s.url() + "api/")
        .client(OkHttpClient.Builder().addNetworkInterceptor(AuthInterceptor(app, prefs)).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(AppApi::class.java)), prefs)

    init {
        // Registering in init runs once per test, because each test has its own instance. tearDown
        // unregisters, so a finished instance gets no later events.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onRedirectLogin(e: RedirectLogin) { redirects += e }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        s.stop()
    }

    @Test
    fun serverErrorGivesTheServersMessage() = runBlocking {
        prefs.authToken = s.login(me)
        // A good push first shows that the token works and that the row was stored. The 422 that
        // follows then comes from the empty token alone.
        assertTrue(repository.pushToken("fcm1").isSuccess)
        assertEquals("fcm1", s.table("push_tokens")[0]["token"].asString)
        val err = repository.pushToken("").exceptionOrNull() as ApiError
        assertEquals(422, err.code)
        assertEquals("token is required", err.message)
        assertTrue(err.shouldShowMessage)
    }

    @Test
    fun expiredTokenPostsRedirectLogin() = runBlocking {
        prefs.authToken = "expired"
        assertEquals(401, (repository.pushToken("fcm1").exceptionOrNull() as ApiError).code)
        assertEquals(1, redirects.size)
    }

    @Test
    fun noNetworkGivesAConnectionError() = runBlocking {
        // With the server down no HTTP reply arrives, so the failure is the connection exception
        // itself and not an ApiError.
        s.stop()
        assertTrue(repository.pushToken("fcm1").exceptionOrNull() is ConnectException)
    }
}
