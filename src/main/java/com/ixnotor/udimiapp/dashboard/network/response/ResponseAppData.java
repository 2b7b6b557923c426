/*
 * Envelope pairing an error, the AppData counters and a refreshed auth key; it has no hasError, so
 * callers check error and data themselves.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseAppData {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private AppData data;
    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshAuthKey;

    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public Error getError() {        return error;    }

    public AppData getData() {        return data;    }

}
