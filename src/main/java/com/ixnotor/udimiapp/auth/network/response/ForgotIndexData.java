package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Next recovery step: mode "email" (a link was mailed) or "phone" (an SMS code for uid).
 */
public class ForgotIndexData {
    @SerializedName("mode")
    private String mode;
    @SerializedName("uid")
    private String uid;

    public String getMode() {
        return mode;
    }

    public String getUid() {
        return uid;
    }
}
