/*
 * Gson-mapped country breakdown with the total, top-tier count and top-tier percent read from
 * their JSON keys.
 */
package com.ixnotor.udimiapp.model.telemetry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TelemetryCountriesStats {
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("topTierCount")
    private int topTierCount;
    @SerializedName("topTierPercent")
    private int topTierPercent;

    /**
     * Without an annotation, Gson matches this field by its own name; setTopCountriesArr can also
     * set it, and getTopCountries returns the same list reference.
     */
    private ArrayList<TelemetryCountry> topCountriesArr;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTopTierCount() {
        return topTierCount;
    }

    public int getTopTierPercent() {
        return topTierPercent;
    }

    public ArrayList<TelemetryCountry> getTopCountries() {
        return topCountriesArr;
    }

    public void setTopCountriesArr(ArrayList<TelemetryCountry> topCountriesArr) {
        this.topCountriesArr = topCountriesArr;
    }
}
