/*
 * Holds one int per list status, keyed friend, follow and followed like the list requests; a key
 * missing from the JSON leaves 0.
 */
package com.ixnotor.udimiapp.friends.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A number for each friends tab.
 */
public class FriendsCount {
    @SerializedName("friend")
    private int friend;
    @SerializedName("follow")
    private int follow;
    @SerializedName("followed")
    private int followed;

    public int getFriend() {
        return friend;
    }

    public int getFollow() {
        return follow;
    }

    public int getFollowed() {
        return followed;
    }
}
