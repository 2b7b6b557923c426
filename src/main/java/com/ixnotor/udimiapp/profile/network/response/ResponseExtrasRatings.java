/*
 * Gson model of a paged ratings response, holding an error object, a meta object of type
 * ResponseMetaTotalCount and the page of ExtrasRatingItem entries under data. Getters return the
 * parsed fields directly, and each is null when its key is missing.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount;

import java.util.ArrayList;

public class ResponseExtrasRatings {

    @SerializedName("error")
    private com.ixnotor.udimiapp.model.Error error;
    @SerializedName("meta")
    private ResponseMetaTotalCount meta;
    @SerializedName("data")
    private ArrayList<ExtrasRatingItem> data;

    public com.ixnotor.udimiapp.model.Error getError() {
        return error;
    }

    public ResponseMetaTotalCount getMeta() {
        return meta;
    }

    public ArrayList<ExtrasRatingItem> getData() {
        return data;
    }

}
