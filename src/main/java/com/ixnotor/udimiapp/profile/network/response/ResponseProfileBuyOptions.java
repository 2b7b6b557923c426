/*
 * Gson reply to profile/buyoptions, carrying the buy form's options as a FilterBuyData beside the
 * usual error field.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.FilterBuyData;

public class ResponseProfileBuyOptions {
    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("data")
    private FilterBuyData data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public FilterBuyData getData() {
        return data;
    }
}
