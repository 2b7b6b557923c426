/*
 * Reply to my/rateusprompted, carrying an error and the recorded prompt wrapped in
 * RateUsPromptedData.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseRateUs {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private RateUsPromptedData data;

    public Error getError() {        return error;    }

    public RateUsPromptedData getData() {        return data;    }
}
