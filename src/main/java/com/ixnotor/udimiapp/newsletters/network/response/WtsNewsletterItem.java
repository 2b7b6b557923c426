/*
 * Gson model of one deal in a newsletter's wts array: its seller, price and total order count.
 * Every field is fixed once parsed, since the class has getters only.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

/**
 * A solo deal offered in a newsletter, shown like a SoloDeal row.
 */
public class WtsNewsletterItem {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private double price;
    @SerializedName("cnt_orders_total")
    private int cntOrdersTotal;
    /**
     * Kept as the int the JSON sends. getIsHot returns that raw number, not a boolean, so callers
     * compare it themselves.
     */
    @SerializedName("is_hot")
    private int isHot;
    /**
     * Null when the user key is absent.
     */
    @SerializedName("user")
    private IxnotorUser user;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getCntOrdersTotal() {
        return cntOrdersTotal;
    }

    public int getIsHot() {
        return isHot;
    }

    public IxnotorUser getUser() {
        return user;
    }
}
