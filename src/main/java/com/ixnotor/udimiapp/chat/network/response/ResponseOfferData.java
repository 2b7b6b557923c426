/*
 * Response envelope for offer choices, holding an error object and an OfferData payload under
 * "data".
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseOfferData {

    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private OfferData data;

    public Error getError() {
        return error;
    }

    public OfferData getData() {
        return data;
    }
}
