/*
 * One rating left on a solo deal, read from JSON. It holds the date, the partner's name and Person
 * object, sales, tp, the comment, the rate, delivered and ordered click counts, and a star count.
 * Every value except rateStars and partner arrives as a string, so callers must parse any that
 * they need as numbers.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

public class Rating {
    @SerializedName("dta")
    String dta;
    @SerializedName("partner_fullname")
    String partnerFullname;
    @SerializedName("sales")
    String sales;
    @SerializedName("tp")
    String tp;
    @SerializedName("comment")
    String ratingComment;
    @SerializedName("delivery_clicks")
    String delivetyClicks;
    @SerializedName("order_clicks")
    String orderClicks;
    @SerializedName("partner")
    Person partner;
    @SerializedName("rate")
    String ratingRate;
    /**
     * The only primitive field here; it keeps its default of 0 when the key is absent.
     */
    @SerializedName("rate_stars")
    int rateStars;

    public String getPartnerFullname() {
        return partnerFullname;
    }

    public String getSales() {
        return sales;
    }

    public String getTp() {
        return tp;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public String getRatingRate() {
        return ratingRate;
    }

    public String getDelivetyClicks() {
        return delivetyClicks;
    }

    public String getOrderClicks() {
        return orderClicks;
    }

    public String getDta() {
        return dta;
    }

    public Person getPartner() {
        return partner;
    }

    public int getRateStars() {
        return rateStars;
    }
}
