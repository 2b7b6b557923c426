/*
 * Meta block of a messages response, holding the total message count and the partner's profile
 * read from the "partner" key.
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.profile.data.Profile;

public class ResponseMessagesMeta {

    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("partner")
    private Profile profile;

    public int getTotalCount() {
        return totalCount;
    }

    public Profile getProfile() {
        return profile;
    }
}
