/*
 * Gson model of one video rating: its id, its title, and the URLs of the video and its thumbnail,
 * each null when its key is absent.
 */
package com.ixnotor.udimiapp.profile.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A video rating left on a profile.
 */
public class VideoRatingItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("video_thumb_url")
    private String videoThumbUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }
}
