/*
 * Gson model for response metadata, exposing the total_count value, which is 0 when the key is
 * absent.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

public class CardsMeta {

    @SerializedName("total_count")
    private int totalCnt;

    public int getTotalCnt() {
        return totalCnt;
    }

}
