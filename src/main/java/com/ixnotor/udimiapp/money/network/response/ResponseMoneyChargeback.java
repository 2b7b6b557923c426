/*
 * Envelope of the chargeback call, pairing a data object with an error object from the same JSON
 * reply. Gson leaves either null when the reply lacks its key.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseMoneyChargeback {

    @SerializedName("data")
    private ResponseMoneyChagrebackData data;

    @SerializedName("error")
    private Error error;

    public ResponseMoneyChagrebackData getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}
