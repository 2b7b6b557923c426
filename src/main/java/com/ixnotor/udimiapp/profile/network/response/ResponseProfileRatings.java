/*
 * Gson reply to profile/ratings; the JSON data array is mapped to the ratings field.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Rating;

import java.util.ArrayList;

/**
 * A page of a profile's ratings; meta.mode tells whether they are seller or buyer ratings.
 */
public class ResponseProfileRatings {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private ArrayList<Rating> ratings;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public Meta getMeta() {
        return meta;
    }

    public ArrayList<Rating> getRatings() {
        return ratings;
    }

    public static class Meta {
        /**
         * Counts all ratings, not just this page, so a caller can compare it with the rows already
         * loaded to see whether more pages remain; when the key is absent it is 0.
         */
        @SerializedName("total_cnt")
        private int totalCnt;
        @SerializedName("mode")
        private String mode;

        public int getTotalCnt() {
            return totalCnt;
        }

        public String getMode() {
            return mode;
        }
    }
}
