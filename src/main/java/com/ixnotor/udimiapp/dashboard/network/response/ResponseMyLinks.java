/*
 * Reply to my/deletelink, pairing an error object with the remaining links data; it has no
 * hasError, so callers inspect both.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseMyLinks {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ResponseLinksData data;

    public Error getError() {        return error;    }

    public ResponseLinksData getData() {        return data;    }
}
