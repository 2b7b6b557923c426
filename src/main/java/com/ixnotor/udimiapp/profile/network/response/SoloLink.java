/*
 * Serializable Gson model of a buy link or a swipe. The no-argument constructor serves Gson, and
 * the three-argument one builds a link locally with id and text left null.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A buy link or a saved swipe of the buyer; adType is "link" or "swipe".
 */
public class SoloLink implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("ad_type")
    private String adType;
    @SerializedName("name")
    private String name;
    @SerializedName("text")
    private String text;
    @SerializedName("sp_url")
    private String spUrl;

    public SoloLink() {
    }

    public SoloLink(String adType, String name, String spUrl) {
        this.adType = adType;
        this.name = name;
        this.spUrl = spUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * A null adType falls back to "link", so a SoloLink that Gson built from JSON without ad_type
     * reports "link".
     */
    public String getAdType() {
        return adType == null ? "link" : adType;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getSpUrl() {
        return spUrl;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setSpUrl(String spUrl) {
        this.spUrl = spUrl;
    }
}
