/*
 * Rating state and mode strings plus a nested RatingInfoData read from the info key; any part the
 * server omits stays null.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

public class RatingInfo {
    @SerializedName("state")
    String state;
    @SerializedName("mode")
    String mode;
    @SerializedName("info")
    RatingInfoData ratingInfoData;

    public String getState() {
        return state;
    }

    public String getMode() {
        return mode;
    }

    public RatingInfoData getRatingInfoData() {
        return ratingInfoData;
    }
}
