/*
 * Decoded history entry holding a date, an icon, an icon type, a title, a partner, a description,
 * an amount and a total, plus a sort position. Every field has a getter and a setter, so an entry
 * can come from JSON or be filled field by field from storage. Fields whose keys the reply omits
 * stay null for objects and 0 for numbers.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

import java.util.Date;

/**
 * One row of the money history, cached in tbl_money_transactions.
 */
public class ResponseMoneyTransaction {

    private int sortingPosition;

    /**
     * With a plain Gson instance, this is parsed from a date string. A string Gson can't parse
     * throws, and then the whole reply fails to decode.
     */
    @SerializedName("date")
    private Date date;

    @SerializedName("icon_type")
    private String iconType;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    /**
     * Null when the entry's JSON has no "partner" object, so callers check it before reading the
     * user.
     */
    @SerializedName("partner")
    private IxnotorUser partner;

    @SerializedName("description")
    private String description;

    /**
     * Amount and total are doubles, so adding many entries can show binary rounding. For example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("total")
    private double total;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IxnotorUser getPartner() {
        return partner;
    }

    public void setPartner(IxnotorUser partner) {
        this.partner = partner;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
