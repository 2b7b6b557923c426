/*
 * Gson reply to the buy call: an error object beside a data object.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * total is the cart total after the order was added.
 */
public class ResponseBuySolo {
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
         * A missing total reads as 0.0, because a primitive double has no null.
         */
        @SerializedName("total")
        private double total;

        public double getTotal() {
            return total;
        }
    }
}
