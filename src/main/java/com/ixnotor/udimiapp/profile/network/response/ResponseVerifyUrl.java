/*
 * Gson reply to profile/verifyurl, with one boolean verdict in data.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseVerifyUrl {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("data")
    private Data data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A missing result reads as false, the same as a rejected URL.
         */
        @SerializedName("result")
        private boolean result;

        public boolean getResult() {
            return result;
        }
    }
}
