/*
 * Carries one rating entry that Gson parses from JSON, mapping snake_case keys such as id_rate and
 * rate_stars onto fields. Every field is read-only except sales, which setSales can overwrite
 * after parsing.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloVideoRatingItem;

import java.util.Date;

public class RatingInfoData {
    @SerializedName("id_rate")
    private int rateId;

    @SerializedName("is_visible")
    private boolean isVisible;

    @SerializedName("rate")
    private String rate;

    @SerializedName("sales")
    private int sales;

    @SerializedName("rate_stars")
    private int rateStars;

    @SerializedName("commentFull")
    private String commentFull;

    /**
     * Nested object read as a SoloVideoRatingItem; it stays null when the video key is absent.
     */
    @SerializedName("video")
    private SoloVideoRatingItem video;

    /**
     * The date format of the JSON value must suit the date settings of the Gson instance that
     * reads this class.
     */
    @SerializedName("dta_expired")
    private Date dtaExpired;

    public int getRateId() {
        return rateId;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public String getRate() {
        return rate;
    }

    public int getSales() {
        return sales;
    }

    public int getRateStars() {
        return rateStars;
    }

    public String getCommentFull() {
        return commentFull;
    }

    public SoloVideoRatingItem getVideo() {
        return video;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public Date getDtaExpired() {
        return dtaExpired;
    }
}
