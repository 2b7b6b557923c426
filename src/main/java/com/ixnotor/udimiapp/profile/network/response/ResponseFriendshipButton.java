package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The friendship actions offered toward a user, such as "add" or "unfriend".
 */
public class ResponseFriendshipButton {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("data")
    private ArrayList<String> data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
