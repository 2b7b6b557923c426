/*
 * A single Retrofit POST that reports a push action through CapturePushBody. The reply is read as
 * ResponseWithError.
 */
package com.ixnotor.udimiapp.notifications.network;

import com.ixnotor.udimiapp.network.response.ResponseWithError;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceNotifications {

    @POST("notifications/capture")
    Call<ResponseWithError> capturePush(@Body CapturePushBody body);
}
