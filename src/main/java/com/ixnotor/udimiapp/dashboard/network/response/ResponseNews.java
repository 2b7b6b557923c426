/*
 * Reads "error" and a "data" array of NewsItem entries through Gson. getNewsItems returns the held
 * list itself, or null if "data" was absent.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

public class ResponseNews {
    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private ArrayList<NewsItem> newsItems;

    public Error getError() {
        return error;
    }

    public ArrayList<NewsItem> getNewsItems() {
        return newsItems;
    }
}
