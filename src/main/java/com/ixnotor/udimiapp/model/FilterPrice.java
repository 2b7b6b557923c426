/*
 * Describes one click-filter pricing option from the server: its id, percent, label, class string,
 * default flag, price text, disabled flag and an int array of filters. FilterBuyData looks options
 * up by id_filter to read their price and default flag.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

public class FilterPrice {

    @SerializedName("id_filter")
    private int idFilter;
    @SerializedName("percent")
    private int filterPercent;
    @SerializedName("label")
    private String filterLabel;
    /**
     * A value of 1 marks the default option, and FilterBuyData.getFilterDefaultByID checks for
     * exactly 1.
     */
    @SerializedName("is_default")
    private int isDefault;
    @SerializedName("class")
    private String filterClass;
    /**
     * Kept as text and parsed by getFilterPrice, so a null or non-numeric value throws at that
     * point.
     */
    @SerializedName("price")
    private String filterPrice;
    @SerializedName("is_disabled")
    private boolean isDisabled;
    @SerializedName("filters")
    private int [] filters;

    int getIsDefault() {
        return isDefault;
    }

    public int[] getFilters() {
        return filters;
    }

    public int getIdFilter() {
        return idFilter;
    }

    public String getFilterClass() {
        return filterClass;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public int getFilterPercent() {
        return filterPercent;
    }

    double getFilterPrice() {
        return Double.parseDouble(filterPrice);
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isEnabled() {
        return !isDisabled;
    }

}
