package com.ixnotor.udimiapp.settings.network.endpoint;

import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.settings.network.reqbody.SetPushBody;
import com.ixnotor.udimiapp.settings.network.response.ResponsePushSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Push notification settings of the old API: the list of push types with their on/off value, and
 * switching one of them.
 */
public interface ApiInterfaceSettings {

    @POST("settings/push")
    Call<ResponsePushSettings> getPushSettings();

    @POST("settings/setpush")
    Call<ResponseWithError> updatePushSetting(@Body SetPushBody body);
}
