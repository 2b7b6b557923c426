/*
 * Gson model of the choices offered when building a special offer. It holds one list each for
 * clicks, price and expiry date, under the same keys that SpecOfferBody sends.
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.MapSerializable;

import java.util.ArrayList;

public class OfferData {

    @SerializedName("clicks_min")
    private ArrayList<MapSerializable> clicksMin;

    @SerializedName("price")
    private ArrayList<MapSerializable> price;

    @SerializedName("expired_dta")
    private ArrayList<MapSerializable> expiredDate;

    public ArrayList<MapSerializable> getClicksMin() {
        return clicksMin;
    }

    public ArrayList<MapSerializable> getPrice() {
        return price;
    }

    public ArrayList<MapSerializable> getExpiredDate() {
        return expiredDate;
    }
}
