/*
 * One help category as the server sends it. It and its SupportPage items are Serializable, so the
 * whole category can be put into an Intent or Bundle extra.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A help category and its articles. */
public class SupportCategory implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("pages")
    private ArrayList<SupportPage> pages;

    public String getName() {
        return name;
    }

    public ArrayList<SupportPage> getPages() {
        return pages;
    }
}
