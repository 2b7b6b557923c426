/*
 * Gson model of a paged cards response, holding an error object, a meta object with the total
 * count and the page of cards under data. Any of the three stays null when its key is absent from
 * the JSON.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseCards {

    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("meta")
    private CardsMeta meta;
    @SerializedName("data")
    private ArrayList<ProfileCard> cards;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public CardsMeta getMeta() {
        return meta;
    }

    public ArrayList<ProfileCard> getCards() {
        return cards;
    }

}
