/*
 * Gson fills the three fields from the keys id, name and is_subscribed. Only subscribed can change
 * after parsing, through setSubscribed.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of newsletter and whether the user receives it.
 */
public class NewsletterSetting {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * When is_subscribed is missing from the JSON, this stays false, the Java default for a
     * boolean field.
     */
    @SerializedName("is_subscribed")
    private boolean subscribed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
