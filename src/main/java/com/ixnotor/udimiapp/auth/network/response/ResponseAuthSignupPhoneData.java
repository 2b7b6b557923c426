/*
 * Gson fills these four strings from the keys of the "data" object, and @SerializedName maps
 * phone_code and phone_number onto camelCase fields. Any key missing from the JSON leaves its
 * getter returning null.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseAuthSignupPhoneData {
    @SerializedName("confirm")
    private String confirm;

    @SerializedName("uid")
    private String uid;

    @SerializedName("phone_code")
    private String phoneCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    public String getConfirm() {
        return confirm;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
