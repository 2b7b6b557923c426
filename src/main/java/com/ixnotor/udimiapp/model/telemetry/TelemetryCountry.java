/*
 * Gson-mapped row for one country: an abbreviation, a name, a count and an integer percent, all
 * read-only after parsing.
 */
package com.ixnotor.udimiapp.model.telemetry;

import com.google.gson.annotations.SerializedName;

public class TelemetryCountry {
    @SerializedName("abr")
    private String abr;
    @SerializedName("name")
    private String name;
    /**
     * The count arrives as a string, so arithmetic needs parsing first.
     */
    @SerializedName("cnt")
    private String cnt;
    @SerializedName("percent")
    private int percent;

    public String getAbr() {
        return abr;
    }

    public String getName() {
        return name;
    }

    public String getCnt() {
        return cnt;
    }

    public int getPercent() {
        return percent;
    }
}
