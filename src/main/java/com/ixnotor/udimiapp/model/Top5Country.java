/*
 * Holds one country row of a top-five list parsed by Gson: its abbreviation, name, count and
 * percentage, all with read-only getters.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Top5Country implements Serializable {
    @SerializedName("abbr")
    private String abbr;

    @SerializedName("name")
    private String name;

    @SerializedName("cnt")
    private int cnt;

    /**
     * Stored as a whole number, so Gson rejects a fractional percent in the JSON.
     */
    @SerializedName("percent")
    private int percent;

    public String getAbbr() {
        return abbr;
    }

    public String getName() {
        return name;
    }

    public int getCnt() {
        return cnt;
    }

    public int getPercent() {
        return percent;
    }
}
