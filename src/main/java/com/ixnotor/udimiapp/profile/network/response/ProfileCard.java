/*
 * Gson fills these read-only fields from the card JSON, and any key missing from it leaves its
 * field null. Because the class is Serializable, a card can travel in an Intent or a Bundle.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An award card of a profile: its image, thumbnail, title, place and event date.
 */
public class ProfileCard implements Serializable {
    @SerializedName("img")
    private String img;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("title")
    private String title;
    @SerializedName("place")
    private String place;
    /**
     * The event date arrives as a string and is not parsed here.
     */
    @SerializedName("dta_event")
    private String dtaEvent;

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    public String getDtaEvent() {
        return dtaEvent;
    }
}
