/*
 * Gson maps the JSON keys "error" and "data" onto these fields. A key absent from the input leaves
 * its field null, so either getter may return null.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseAuthSignupPhone {
    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private ResponseAuthSignupPhoneData data;

    public Error getError() {
        return error;
    }

    public ResponseAuthSignupPhoneData getData() {
        return data;
    }
}
