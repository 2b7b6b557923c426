package com.ixnotor.udimiapp.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixnotor.udimiapp.new_api.koin.AuthInterceptor;
import com.ixnotor.udimiapp.new_api.koin.KoinAppModulesKtKt;
import com.ixnotor.udimiapp.utility.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.koin.java.KoinJavaComponent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the older API. Its base is the new_api_url setting when one is stored, else
 * Constants.apiUrl; requests carry the same auth headers as the new API (AuthInterceptor).
 */
public class ApiClient {

    private static OkHttpClient client;
    private static final Gson gson = new Gson();

    public static Retrofit getClient(Context context, RetrofitErrorHandler errorHandler) {
        return getClient(context, errorHandler, null);
    }

    /**
     * baseUrl null means the configured base. The error handler hears each non-2xx status on the
     * main thread.
     */
    public static Retrofit getClient(Context context, RetrofitErrorHandler errorHandler, String baseUrl) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(KoinJavaComponent.get(AuthInterceptor.class))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (errorHandler != null) {
            builder.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                int code = response.code();
                if (!response.isSuccessful())
                    new Handler(Looper.getMainLooper()).post(() -> errorHandler.onRequestError(code));
                return response;
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl != null ? baseUrl : KoinAppModulesKtKt.getBaseUrl(context, Constants.apiUrl))
                .client(builder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /** Drops the shared HTTP client, so the next request builds it again (after a sign-in, or a new App). */
    public static void recreateClient() {
        client = null;
    }

    public static Gson getGson() {
        return gson;
    }
}
