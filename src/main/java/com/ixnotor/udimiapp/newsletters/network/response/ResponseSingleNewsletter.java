/*
 * Gson reply of the single-newsletter call. data arrives as a list even for one item, so readers
 * take index 0 and must handle a null or empty list.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * The asked newsletter, as the first (only) element of data.
 */
public class ResponseSingleNewsletter {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<NewslettersItem> data;

    public Error getError() {
        return error;
    }

    public ArrayList<NewslettersItem> getData() {
        return data;
    }
}
