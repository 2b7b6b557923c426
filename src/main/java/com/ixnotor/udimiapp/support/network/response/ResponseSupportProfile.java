/*
 * Reply with the user's ticket profile in data, or an error; Gson leaves either one null when its
 * key is absent.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseSupportProfile {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private SupportProfileData data;

    public Error getError() {
        return error;
    }

    public SupportProfileData getData() {
        return data;
    }
}
