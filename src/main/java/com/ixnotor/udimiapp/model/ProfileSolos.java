/*
 * Profile section with an about text and a count of hot sales, filled by Gson and marked
 * Serializable.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileSolos implements Serializable{

    @SerializedName("about")
    private String about;
    @SerializedName("hot_sales_cnt")
    private int hotSalesCnt;

    public int getHotSalesCnt() {
        return hotSalesCnt;
    }

    public String getAbout() {
        return about;
    }
}
