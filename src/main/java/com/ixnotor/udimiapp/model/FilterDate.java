/*
 * Holds one selectable date option for the buy form: the date as a yyyyMMdd string, plus minimum,
 * overall maximum and per-day maximum click counts.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilterDate {

    @SerializedName("data-date")
    private String filterDate;
    @SerializedName("data-max")
    private int filterDateMax;
    /**
     * Holds data-max_day, the per-day maximum, which is exposed through getFilterData.
     */
    @SerializedName("data-max_day")
    private int filterData;
    @SerializedName("data-min")
    private int filterDateMin;

    public Date getFilterDate() {
        SimpleDateFormat ft
                = new SimpleDateFormat("yyyyMMdd");
        Date t;
        try {
            t = ft.parse(filterDate);
        } catch (ParseException e) {
            // An unparsable string falls back to the current date and time instead of throwing.
            t= new Date();
        }
        return t;
    }

    public int getFilterDateMax() {
        return filterDateMax;
    }

    public int getFilterData() {
        return filterData;
    }

    public int getFilterDateMin() {
        return filterDateMin;
    }
}
