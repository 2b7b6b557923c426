package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.dashboard.network.response.BaseResponse;

/**
 * Reply of forgot/checksms: the reset key that a right SMS code unlocks.
 */
public class ResponseCheckSms extends BaseResponse<ResponseCheckSms.Data> {
    public static class Data {
        @SerializedName("key")
        private String key;

        public String getKey() {
            return key;
        }
    }
}
