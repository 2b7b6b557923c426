/*
 * Gson wrapper of the solo deals reply: the deal list, a top-level count, and the error object.
 */
package com.ixnotor.udimiapp.solodeals.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.solodeals.model.SoloDeal;

import java.util.ArrayList;

public class ResponseSoloDeals {

    @SerializedName("data")
    private ArrayList<SoloDeal> data;

    /**
     * Read from the camelCase key totalCnt at the top level rather than from a meta block; it is 0
     * when missing.
     */
    @SerializedName("totalCnt")
    private int totalCnt;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public ArrayList<SoloDeal> getData() {
        return data;
    }

    public int getTotalCnt() {
        return totalCnt;
    }
}
