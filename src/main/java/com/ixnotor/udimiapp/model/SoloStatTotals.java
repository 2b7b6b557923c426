/*
 * Holds the aggregate counts for a solo as read by Gson, from which getCountTotal derives a
 * combined figure.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloStatTotals implements Serializable {

    @SerializedName("count")
    private int count;

    @SerializedName("count_filtered")
    private int countFiltered;

    @SerializedName("count_duplicates")
    private int countDuplicates;

    @SerializedName("count_optins")
    private int countOptins;

    @SerializedName("count_sales")
    private int countSales;

    @SerializedName("count_useless")
    private int countUseless;

    public int getCount() {
        return count;
    }

    /**
     * Adds the filtered and duplicate counts to count. For example, count 80, countFiltered 15 and
     * countDuplicates 5 give 100. The optin, sale and useless counts are left out, and a very
     * large sum would overflow int.
     */
    public int getCountTotal() {
        return count + countFiltered + countDuplicates;
    }

    public int getCountFiltered() {
        return countFiltered;
    }

    public int getCountDuplicates() {
        return countDuplicates;
    }

    public int getCountOptins() {
        return countOptins;
    }

    public int getCountSales() {
        return countSales;
    }

    public int getCountUseless() {
        return countUseless;
    }
}
