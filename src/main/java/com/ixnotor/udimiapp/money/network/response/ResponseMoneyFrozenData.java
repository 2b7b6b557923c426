/*
 * Details read from the "frozen" JSON object: the amount as text, plus three ints taken from
 * rating_num, need_rating and left_days_num. Any int key the reply omits reads as 0.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseMoneyFrozenData {

    @SerializedName("amount")
    private String amount;

    @SerializedName("rating_num")
    private int ratingNum;

    @SerializedName("need_rating")
    private int needRating;

    @SerializedName("left_days_num")
    private int leftDaysNum;

    public String getAmount() {
        return amount;
    }

    public int getRatingNum() {
        return ratingNum;
    }

    public int getNeedRating() {
        return needRating;
    }

    public int getLeftDaysNum() {
        return leftDaysNum;
    }
}
