/*
 * Payload of the chargeback reply, holding a buyer and an amount. It has only getters, so its
 * values come from decoding.
 */
package com.ixnotor.udimiapp.money.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

public class ResponseMoneyChagrebackData {

    @SerializedName("buyer")
    private IxnotorUser buyer;

    @SerializedName("amount")
    private double amount;

    public IxnotorUser getBuyer() {
        return buyer;
    }

    public double getAmount() {
        return amount;
    }
}
