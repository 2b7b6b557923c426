/*
 * Refund details nested in the money index data: an id, an amount, a type, and an error string.
 * The error is a plain string held inside this object rather than an Error model, so it must be
 * checked on its own.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;

public class ResponseMoneyRefundData {

    @SerializedName("id")
    private String id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("type")
    private String type;

    @SerializedName("error")
    private String error;

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getError() {
        return error;
    }
}
