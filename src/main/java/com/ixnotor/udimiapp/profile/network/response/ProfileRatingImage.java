package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image file name under RatingImagesData's path, with its caption.
 */
public class ProfileRatingImage implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("caption")
    private String caption;

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }
}
