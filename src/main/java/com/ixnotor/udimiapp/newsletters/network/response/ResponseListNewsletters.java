/*
 * Gson reply of the paged newsletter list. data holds only the current page, while the nested Meta
 * carries the count across all pages. A caller compares how many items it has loaded with
 * getTotalCnt to decide whether another page remains.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * One page of newsletters; meta has their total.
 */
public class ResponseListNewsletters {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<NewslettersItem> data;
    @SerializedName("meta")
    private Meta meta;

    public Error getError() {
        return error;
    }

    public ArrayList<NewslettersItem> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * A nested class, so the meta object maps to its own type. totalCnt stays 0 when total_count
     * is missing.
     */
    public static class Meta {
        @SerializedName("total_count")
        private int totalCnt;

        public int getTotalCnt() {
            return totalCnt;
        }
    }
}
