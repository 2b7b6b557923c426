/*
 * One request to change a solo's swipe: its state and type, the new and old tracked destination
 * URLs, the subject and text, and an expiry date. It is read-only, and Gson fills it from
 * snake_case keys.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SwipeChangeRequest {

    @SerializedName("state")
    private String state;
    @SerializedName("type")
    private String type;
    @SerializedName("track_dest_url")
    private String trackDestUrl;
    /**
     * Holds the destination before the change, alongside the requested one in track_dest_url.
     */
    @SerializedName("track_dest_url_old")
    private String trackDestUrlOld;
    @SerializedName("swipe_subject")
    private String swipeSubject;
    @SerializedName("swipe_text")
    private String swipeText;
    /**
     * Stays null when expiration_date is absent from the JSON.
     */
    @SerializedName("expiration_date")
    private Date expirationDate;

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getTrackDestUrl() {
        return trackDestUrl;
    }

    public String getTrackDestUrlOld() {
        return trackDestUrlOld;
    }

    public String getSwipeSubject() {
        return swipeSubject;
    }

    public String getSwipeText() {
        return swipeText;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
