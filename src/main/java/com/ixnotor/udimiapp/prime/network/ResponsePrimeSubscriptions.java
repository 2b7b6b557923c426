/*
 * Gson reply of money/subscriptions. data lists the plans as PrimeSubscriptionModel, and error
 * comes from the key of that name. Either one stays null when its key is absent.
 */
package com.ixnotor.udimiapp.prime.network;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.prime.model.PrimeSubscriptionModel;

import java.util.ArrayList;

public class ResponsePrimeSubscriptions {

    @SerializedName("data")
    private ArrayList<PrimeSubscriptionModel> data;

    @SerializedName("error")
    private Error error;

    public ArrayList<PrimeSubscriptionModel> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}
