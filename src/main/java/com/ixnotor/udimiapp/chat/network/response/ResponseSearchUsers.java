/*
 * Response envelope for a user search, holding the matching users under "data" with the same meta,
 * error and refreshed-key fields as ResponseDialogs.
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount;

import java.util.ArrayList;

public class ResponseSearchUsers {

    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshAuthKey;

    @SerializedName("meta")
    private ResponseMetaTotalCount meta;

    @SerializedName("error")
    private Error error;

    /**
     * Each entry is an IxnotorUserShort carrying the name, partner id and avatar.
     */
    @SerializedName("data")
    private ArrayList<IxnotorUserShort> searchedUsers;

    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public ResponseMetaTotalCount getMeta() {
        return meta;
    }

    public Error getError() {
        return error;
    }

    public ArrayList<IxnotorUserShort> getSearchedUsers() {
        return searchedUsers;
    }
}
