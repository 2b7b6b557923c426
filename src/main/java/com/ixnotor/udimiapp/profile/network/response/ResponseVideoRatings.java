/*
 * Gson reply to profile/videoratings: one page of VideoRatingItem rows with a shared meta total
 * count and an error field.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount;

import java.util.ArrayList;

public class ResponseVideoRatings {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    /**
     * Uses the app-wide meta type, where the ratings response uses its own nested Meta class.
     */
    @SerializedName("meta")
    private ResponseMetaTotalCount meta;
    @SerializedName("data")
    private ArrayList<VideoRatingItem> data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public ResponseMetaTotalCount getMeta() {
        return meta;
    }

    public ArrayList<VideoRatingItem> getData() {
        return data;
    }
}
