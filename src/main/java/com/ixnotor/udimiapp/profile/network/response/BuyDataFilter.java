package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * One preset field of the buy form: its attribute name and a value that may be a string or a number.
 */
public class BuyDataFilter {
    @SerializedName("attr")
    private String attr;
    @SerializedName("value")
    private Object value;

    public String getAttr() {
        return attr;
    }

    public Object getValue() {
        return value;
    }
}
