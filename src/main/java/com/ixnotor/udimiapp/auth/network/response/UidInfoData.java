package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Phone recovery state of a uid: where the code went, attempts used and seconds until a resend.
 */
public class UidInfoData {
    @SerializedName("phone_code")
    private String phoneCode;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("verify_attempts")
    private int verifyAttempts;
    @SerializedName("timeout")
    private int timeout;

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getVerifyAttempts() {
        return verifyAttempts;
    }

    public int getTimeout() {
        return timeout;
    }
}
