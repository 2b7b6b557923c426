/*
 * Envelope of the money index call, pairing the totals payload with an error object. Gson leaves
 * either null when the reply lacks its key.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseMoneyIndex {

    @SerializedName("data")
    private ResponseMoneyIndexData data;

    @SerializedName("error")
    private Error error;

    public ResponseMoneyIndexData getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}
