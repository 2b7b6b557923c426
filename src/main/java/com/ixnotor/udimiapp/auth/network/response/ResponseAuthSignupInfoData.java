package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Signup verification state of a uid: mode "code", "phone" or "password", and seconds until a resend.
 */
public class ResponseAuthSignupInfoData {
    @SerializedName("mode")
    private String mode;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_code")
    private String phoneCode;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("timeout")
    private int timeout;

    public String getMode() {
        return mode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getTimeout() {
        return timeout;
    }
}
