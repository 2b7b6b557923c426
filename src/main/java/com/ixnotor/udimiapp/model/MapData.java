/*
 * Summarises where clicks came from: total, filtered and duplicate click counts, the top-five
 * countries, top tiers and per-city entries. Gson fills every field from the JSON keys shown. The
 * lists and topTiers stay null when the server omits them, while the counts stay 0.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MapData implements Serializable {

    @SerializedName("duplicate_clicks")
    private int duplicateClicks;
    @SerializedName("total_clicks")
    private int totalClicks;
    @SerializedName("filtered_clicks")
    private int filteredClicks;
    @SerializedName("top5")
    private ArrayList<Top5Country> top5Countries;
    @SerializedName("top_tiers")
    private TopTiers topTiers;
    @SerializedName("cities")
    private ArrayList<Cities> cities;

    public int getTotalClicks() {
        return totalClicks;
    }

    public int getFilteredClicks() {
        return filteredClicks;
    }

    public int getDuplicateClicks() {
        return duplicateClicks;
    }

    public ArrayList<Top5Country> getTop5Countries() {
        return top5Countries;
    }

    public TopTiers getTopTiers() {
        return topTiers;
    }

    public ArrayList<Cities> getCities() {
        return cities;
    }
}
