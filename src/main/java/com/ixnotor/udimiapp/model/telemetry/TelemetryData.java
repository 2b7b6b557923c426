/*
 * Gson-mapped metric with a display value, title and hint, an integer active flag and a boolean
 * visible flag. Keys missing from the JSON leave the Java defaults null, 0 and false.
 */
package com.ixnotor.udimiapp.model.telemetry;

import com.google.gson.annotations.SerializedName;

public class TelemetryData {
    @SerializedName("value")
    private String value;
    @SerializedName("hint")
    private String hint;
    @SerializedName("title")
    private String title;
    @SerializedName("active")
    private int active;
    @SerializedName("visible")
    private boolean visible;

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public int getActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getHint() {
        return hint;
    }
}
