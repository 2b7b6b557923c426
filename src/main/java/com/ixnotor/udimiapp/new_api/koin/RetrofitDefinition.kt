/*
 * Builds the Retrofit instance as a Koin definition, resolving AuthInterceptor, Gson and Context
 * from the same scope, so those definitions must be registered alongside it. Each request passes
 * through an OkHttp client with logging and auth interceptors. Bodies are converted with the
 * shared Gson and calls are adapted for coroutines.
 */
package com.ixnotor.udimiapp.new_api.koin

import android.content.Context

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {

    /**
     * BASIC logs only the request and response lines, with no headers or bodies.
     */
    private fun getLoggingInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return logging
    }

    private fun createGsonConverterFactory(scope: Scope): GsonConverterFactory {
        return GsonConverterFactory.create(scope.get<Gson>())
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val authInterceptor: AuthInterceptor = scope.get()

        // All three timeouts are 30 seconds. Auth is a network interceptor, so it runs for each
        // real network request, including redirects. Logging is an application interceptor, so it
        // runs once per call, before auth.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addNetworkInterceptor(authInterceptor)
            .addInterceptor(getLoggingInterceptor())
            .build()


        // getBaseUrl receives the Context and a default address. Its result must end in a slash,
        // or baseUrl throws.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(scope.get<Context>(), "https://api.app-backend.example/"))
            .client(okHttpClient)
            .addConverterFactory(createGsonConverterFactory(scope))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
