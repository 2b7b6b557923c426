/*
 * Gson model of the login-index API reply, holding an error object and a data payload, each filled
 * from its JSON key and exposed by getters.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseAuthLoginIndex {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("data")
    private ResponseAuthLoginIndexData data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public ResponseAuthLoginIndexData getData() {
        return data;
    }
}
