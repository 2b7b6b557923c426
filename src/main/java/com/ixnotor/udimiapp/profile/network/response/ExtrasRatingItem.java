/*
 * One rating entry mapped by Gson, holding the rating date, the full comment, the partner profile
 * and the rating, which arrives as text.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.profile.data.Profile;

import java.util.Date;

public class ExtrasRatingItem {

    @SerializedName("dta_rating")
    private Date dtaRating;
    @SerializedName("commentFull")
    private String commentFull;
    @SerializedName("partner")
    private Profile partner;
    @SerializedName("rating")
    private String rating;

    public Profile getPartner() {
        return partner;
    }

    public Date getDtaRating() {
        return dtaRating;
    }

    public String getCommentFull() {
        return commentFull;
    }

    /**
     * Float.parseFloat throws NullPointerException on null, so both exceptions are caught: "4.5"
     * gives 4.5f, while null or "abc" gives 0.
     */
    public float getRating() {
        try {
            return Float.parseFloat(rating);
        } catch (NullPointerException|NumberFormatException ignored) {}
        return 0;
    }

}
