/*
 * Groups a list of country strings with a count and a percent, all read by Gson from the list,
 * count and percent keys.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopTiers implements Serializable {
    /**
     * Null when the list key is missing, so callers must check it before iterating.
     */
    @SerializedName("list")
    private ArrayList<String> countriesList;

    @SerializedName("percent")
    private int percent;

    @SerializedName("count")
    private int count;


    public int getCount() {
        return count;
    }

    public int getPercent() {
        return percent;
    }

    public ArrayList<String> getCountriesList() {
        return countriesList;
    }
}
