/*
 * Wraps a statistics response so that Gson reads the nested totals key into a SoloStatTotals.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloStatGroups implements Serializable{
    @SerializedName("totals")
    private SoloStatTotals totals;

    public SoloStatTotals getTotals() {
        return totals;
    }

}
