/*
 * Envelope for profile/dashboard holding the error, the Dashboard data, the API version string and
 * a refreshed auth key.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseDashboard {

    @SerializedName("error")
    private Error error;
    /**
     * The JSON data object is exposed under the name dashboard rather than data.
     */
    @SerializedName("data")
    private Dashboard dashboard;
    @SerializedName("apiVersion")
    private String apiVersion;
    /**
     * apiRefreshAuthKey is stored as apiRefreshKey, so its getter is getApiRefreshKey.
     */
    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshKey;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getApiRefreshKey() {
        return apiRefreshKey;
    }

    public Error getError() {        return error;    }

    public Dashboard getDashboard() {        return dashboard;    }

}
