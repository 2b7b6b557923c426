/*
 * Maps the countBySection reply: an error and the FriendsCountData for all three tabs, read by
 * Gson with getters only.
 */
package com.ixnotor.udimiapp.friends.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseFriendsCountBySection {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private FriendsCountData data;

    public Error getError() {
        return error;
    }

    public FriendsCountData getData() {
        return data;
    }
}
