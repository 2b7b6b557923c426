/*
 * Wraps the rate_us_prompted object carried as data in a my/rateusprompted reply.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

public class RateUsPromptedData {
    @SerializedName("rate_us_prompted")
    private RateUsPrompted rateUsPrompted;

    public RateUsPrompted getRateUsPrompted() {
        return rateUsPrompted;
    }
}
