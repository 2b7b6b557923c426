/*
 * Gson-mapped telemetry root holding three TelemetryData metrics, under the toptier, filtered and
 * list keys, plus the countries_stats block. Each getter returns null when its key is absent.
 */
package com.ixnotor.udimiapp.model.telemetry;

import com.google.gson.annotations.SerializedName;

public class TelemetryObject {
    @SerializedName("toptier")
    private TelemetryData topTier;
    @SerializedName("filtered")
    private TelemetryData filtered;
    @SerializedName("list")
    private TelemetryData list;
    @SerializedName("countries_stats")
    private TelemetryCountriesStats countriesStats;

    public TelemetryData getTopTier() {
        return topTier;
    }

    public TelemetryData getFiltered() {
        return filtered;
    }

    public TelemetryData getList() {
        return list;
    }

    public TelemetryCountriesStats getCountriesStats() {
        return countriesStats;
    }
}
