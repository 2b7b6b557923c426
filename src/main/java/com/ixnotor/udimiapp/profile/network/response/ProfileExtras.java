/*
 * Gson model of a profile's extra offer details, where every value arrives as a string. Numeric
 * getters parse on each call and return 0 when the text is missing or not a number, so callers
 * cannot tell a real zero from a bad value. Implementing Serializable allows the object to be
 * written with Java serialization.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileExtras implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("rating")
    private String rating;
    @SerializedName("rating_cnt")
    private String ratingCnt;
    @SerializedName("snippet")
    private String snippet;
    @SerializedName("description")
    private String description;
    /**
     * The JSON key "tp" is mapped to the type field.
     */
    @SerializedName("tp")
    private String type;
    @SerializedName("uid_so")
    private String uidSo;
    @SerializedName("number_words")
    private String numberWords;
    @SerializedName("number_subject_lines")
    private String numberSubjectLines;
    @SerializedName("duration")
    private String duration;
    @SerializedName("discount_percent")
    private String discountPercent;
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("price")
    private String price;

    public String getTitle() {
        return title;
    }

    /**
     * Float.parseFloat throws NullPointerException for null, hence both catches; "4.7" gives 4.7f
     * and null gives 0.
     */
    public float getRating() {
        try {
            return Float.parseFloat(rating);
        } catch (NullPointerException|NumberFormatException ignored) {}
        return 0;
    }

    /**
     * Integer.parseInt reports null as a NumberFormatException, so one catch covers both null and
     * bad text: "23" gives 23, while "23.5" gives 0.
     */
    public int getRatingCnt() {
        try {
            return Integer.parseInt(ratingCnt);
        } catch (NumberFormatException ignored) {}
        return 0;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getUidSo() {
        return uidSo;
    }

    /**
     * Unlike the other counts, this one is returned as raw text without parsing.
     */
    public String getNumberWords() {
        return numberWords;
    }

    /**
     * Decimal text is rejected by parseInt, so "3.0" yields 0, not 3.
     */
    public int getNumberSubjectLines() {
        try {
            return Integer.parseInt(numberSubjectLines);
        } catch (NumberFormatException ignored) {}
        return 0;
    }

    public int getDuration() {
        try {
            return Integer.parseInt(duration);
        } catch (NumberFormatException ignored) {}
        return 0;
    }

    /**
     * Whole-number percent only: "15" gives 15, while "15%" or "12.5" give 0.
     */
    public int getDiscountPercent() {
        try {
            return Integer.parseInt(discountPercent);
        } catch (NumberFormatException ignored) {}
        return 0;
    }

    /**
     * Double.parseDouble throws NullPointerException for null, so both catches are needed: "4.50"
     * gives 4.5.
     */
    public double getDiscountAmount() {
        try {
            return Double.parseDouble(discountAmount);
        } catch (NullPointerException|NumberFormatException ignored) {}
        return 0;
    }

    /**
     * "19.99" gives 19.99, while null or "free" give 0.
     */
    public double getPrice() {
        try {
            return Double.parseDouble(price);
        } catch (NullPointerException|NumberFormatException ignored) {}
        return 0;
    }
}
