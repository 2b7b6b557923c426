/*
 * Gson maps the JSON keys "apiRefreshAuthKey", "error" and "data" onto these fields, and the
 * getters expose them read-only. Any key missing from the JSON leaves its field null.
 */
package com.ixnotor.udimiapp.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.telemetry.TelemetryObject;

public class ResponseTelemetry {

    @SerializedName ("apiRefreshAuthKey")
    private String apiRefreshAuthKey;

    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;

    /**
     * The JSON key "data" is stored under a different field name, so rename the key here, not the
     * field.
     */
    @SerializedName("data")
    private TelemetryObject telemetryObject;

    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public TelemetryObject getTelemetryObject() {
        return telemetryObject;
    }
}
