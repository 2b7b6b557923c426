/*
 * Rate-us prompt record with date and selection both kept as strings; it is built by
 * UserModel.getRateUsPrompted and nested in RateUsPromptedData.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

public class RateUsPrompted {
    @SerializedName("date")
    private String date;
    @SerializedName("selection")
    private String selection;

    public String getDate() {        return date;    }

    public String getSelection() {        return selection;    }
}
