/*
 * Gson wrapper of a solo list reply: the solos under data, the error object, and a meta block with
 * the total count and a hidden-solos flag.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

public class ResponseSolos {

    @SerializedName("data")
    private ArrayList<SoloListItem> solos;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public ArrayList<SoloListItem> getSolos() {
        return solos;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * The key here is total_count, unlike total_cnt in ResponseSoloStats.
         */
        @SerializedName("total_count")
        private int totalCount;
        /**
         * This is false when the key is absent, because Gson leaves the boolean at its default.
         */
        @SerializedName("hidden_solos")
        private boolean hiddenSolos;

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isHiddenSolos() {
            return hiddenSolos;
        }
    }
}
