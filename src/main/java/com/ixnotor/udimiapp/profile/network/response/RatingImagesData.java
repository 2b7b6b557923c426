package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The images of a seller's about section; each URL is imagePath + "/" + name.
 */
public class RatingImagesData implements Serializable {
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("images")
    private ArrayList<ProfileRatingImage> images;

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<ProfileRatingImage> getImages() {
        return images;
    }
}
