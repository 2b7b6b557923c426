/*
 * Carries only the "uid" string, which is null when the key is absent.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseSignupEmailData {
    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }
}
