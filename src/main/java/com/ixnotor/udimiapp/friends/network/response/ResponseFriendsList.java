/*
 * Maps a friends list reply: the error, one page of FriendsListItem rows and a Meta with the
 * total.
 */
package com.ixnotor.udimiapp.friends.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * One page of a friends list; meta has the list's total.
 */
public class ResponseFriendsList {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<FriendsListItem> data;
    @SerializedName("meta")
    private Meta meta;

    public Error getError() {
        return error;
    }

    public ArrayList<FriendsListItem> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * An int, so a missing total_count reads as 0; a missing meta must be handled by the
         * caller, as FragmentFollow does by using 0.
         */
        @SerializedName("total_count")
        private int totalCnt;

        public int getTotalCnt() {
            return totalCnt;
        }
    }
}
