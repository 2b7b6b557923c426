/*
 * One video attached to a rating: its type, its video and thumbnail URLs, and a YouTube id, each
 * read from the snake_case key named in its @SerializedName.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

public class SoloVideoRatingItem {

    @SerializedName("type")
    private String type;
    @SerializedName("video_url")
    private String videoURL;
    @SerializedName("thumb_url")
    private String thumbURL;
    @SerializedName("youtube_uid")
    private String youtubeUID;

    public String getType() {
        return type;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public String getYoutubeUID() {
        return youtubeUID;
    }
}
