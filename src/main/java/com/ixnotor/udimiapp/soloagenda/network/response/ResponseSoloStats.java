/*
 * Gson wrapper of a solo statistics reply: the data, an error object, and a meta block.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseSoloStats {

    @SerializedName("data")
    private ResponseSoloStatsData data;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public ResponseSoloStatsData getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Only total_cnt is read from meta; any other meta keys are ignored.
     */
    public static class Meta {
        @SerializedName("total_cnt")
        private int totalCnt;

        public int getTotalCnt() {
            return totalCnt;
        }
    }
}
