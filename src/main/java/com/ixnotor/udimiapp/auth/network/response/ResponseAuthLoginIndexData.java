/*
 * Gson model of the data part of the login-index reply: three strings read from the type, uid and
 * mode JSON keys, left null when a key is absent.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseAuthLoginIndexData {
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("mode")
    private String mode;

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getMode() {
        return mode;
    }
}
