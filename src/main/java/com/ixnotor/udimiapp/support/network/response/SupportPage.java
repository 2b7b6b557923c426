package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A help article of a category: its title and its link. */
public class SupportPage implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
