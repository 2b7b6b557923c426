/*
 * One page of money history: a list of entries, a meta object carrying total_count, and an error
 * object.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

public class ResponseMoneyTransactions {

    /**
     * Null, not empty, when the reply has no "data" key, so check for null before iterating.
     */
    @SerializedName("data")
    private ArrayList<ResponseMoneyTransaction> data;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("error")
    private Error error;

    public ArrayList<ResponseMoneyTransaction> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public Error getError() {
        return error;
    }

    /**
     * Static, so Gson can build it without an outer instance. totalCnt reads 0 when total_count is
     * absent.
     */
    public static class Meta {
        @SerializedName("total_count")
        private int totalCnt;

        public int getTotalCnt() {
            return totalCnt;
        }
    }
}
