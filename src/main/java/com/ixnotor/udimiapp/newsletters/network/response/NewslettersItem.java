/*
 * Gson model of one newsletter, as both the list reply and the single-view reply deliver it.
 * is_read is the only field with a setter, so the read state can be flipped locally while every
 * other field stays as parsed.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;

import java.util.ArrayList;
import java.util.Date;

/**
 * A newsletter: HTML text, or a list of solo deals (wts) in its place.
 */
public class NewslettersItem {
    @SerializedName("id")
    private int id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("snippet")
    private String snippet;
    /**
     * The date goes through GsonUTCDateAdapter instead of Gson's default date handling. The
     * accepted format is whatever that adapter parses.
     */
    @SerializedName("pub_date")
    @JsonAdapter(GsonUTCDateAdapter.class)
    private Date pubData;
    @SerializedName("is_read")
    private boolean read;
    @SerializedName("text")
    private String text;
    /**
     * Null when the wts key is absent, not an empty list, so callers must check for null before
     * iterating.
     */
    @SerializedName("wts")
    private ArrayList<WtsNewsletterItem> wtsItems;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSnippet() {
        return snippet;
    }

    public Date getPubData() {
        return pubData;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getText() {
        return text;
    }

    public ArrayList<WtsNewsletterItem> getWtsItems() {
        return wtsItems;
    }
}
