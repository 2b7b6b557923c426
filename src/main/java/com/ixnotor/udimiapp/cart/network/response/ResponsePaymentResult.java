/*
 * Gson model of the payment-result reply: a data object with status and reason strings beside an
 * error. Each field stays null when its key is missing, so status must be null-checked before it
 * is compared.
 */
package com.ixnotor.udimiapp.cart.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

/**
 * Status is success, wait or fail; reason explains a fail.
 */
public class ResponsePaymentResult {

    @SerializedName("data")
    private Data data;

    @SerializedName("error")
    private Error error;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public static class Data {
        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
