/*
 * Reply of the refund call, which holds only an error object. That object is null when the reply
 * has no "error" key.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseRefund {

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }
}
