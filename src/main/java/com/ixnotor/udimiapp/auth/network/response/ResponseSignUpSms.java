package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of authsignup/sms: the signup uid, the phone the code went to and seconds until a resend.
 */
public class ResponseSignUpSms extends BaseResponse<ResponseSignUpSms.Data> {
    public static class Data {
        @SerializedName("uid")
        private String uid;
        @SerializedName("phone")
        private String phone;
        @SerializedName("timeout")
        private int timeout;

        public String getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
