/*
 * Wraps the list of history entries found under the items key of the history response.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseExtrasHistoryData {

    /**
     * This field is package-private rather than private, but Gson still fills it by reflection.
     */
    @SerializedName("items")
    ArrayList<ExtrasHistoryItem> items;

    public ArrayList<ExtrasHistoryItem> getItems() {
        return items;
    }
}
