/*
 * Reply holding one SupportMessage in data, or an error; Gson fills both from the error and data
 * keys and leaves absent ones null.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseOneMessage {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private SupportMessage data;

    public Error getError() {
        return error;
    }

    public SupportMessage getData() {
        return data;
    }
}
