package com.ixnotor.udimiapp.search.network.reqbody;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A page of the seller search; the filter object maps option ids (or "keyword") to their values.
 */
public class SellersSearchBody {

    private int page;
    @SerializedName("filter")
    private Map<String, String> filterObj;

    public void setPage(int page) {
        this.page = page;
    }

    public void setFilterObj(Map<String, String> filterObj) {
        this.filterObj = filterObj;
    }
}
