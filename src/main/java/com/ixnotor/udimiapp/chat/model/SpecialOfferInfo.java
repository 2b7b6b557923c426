/*
 * Read-only Gson model of a special offer attached to a message. It holds the offer's clicks,
 * price, expiry date, type and text, and the fields are set only by deserialization.
 */
package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SpecialOfferInfo {

    @SerializedName("uid")
    private String uid;

    @SerializedName("clicks_min")
    private String clicksMin;

    @SerializedName("price")
    private String price;

    @SerializedName("expired_dta")
    private Date expiredDate;

    /**
     * Read from the JSON key "tp".
     */
    @SerializedName("tp")
    private String type;

    @SerializedName("tp_extras")
    private String typeExtras;

    @SerializedName("text")
    private String text;

    public Date getExpiredDate() {
        return expiredDate;
    }

    public String getUid() {
        return uid;
    }

    public String getClicksMin() {
        return clicksMin;
    }

    /**
     * Message treats a non-null price as the sign that a real offer is attached.
     */
    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getTypeExtras() {
        return typeExtras;
    }

    public String getText() {
        return text;
    }
}
