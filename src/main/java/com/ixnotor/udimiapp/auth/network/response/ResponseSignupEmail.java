/*
 * Uses the same error/data envelope as the phone signup response, but "data" is read into a
 * ResponseSignupEmailData. Gson leaves either field null when its key is absent.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseSignupEmail {
    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private ResponseSignupEmailData data;

    public Error getError() {
        return error;
    }

    public ResponseSignupEmailData getData() {
        return data;
    }
}
