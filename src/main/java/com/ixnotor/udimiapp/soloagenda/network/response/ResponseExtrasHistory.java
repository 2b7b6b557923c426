/*
 * Top-level envelope for the extras history response, mapped by Gson from its data and error keys.
 * Either part stays null when its key is absent from the JSON.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseExtrasHistory {

    @SerializedName("data")
    private ResponseExtrasHistoryData data;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public ResponseExtrasHistoryData getData() {
        return data;
    }
}
