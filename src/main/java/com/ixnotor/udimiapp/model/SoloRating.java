/*
 * Models one side's rating of a solo, read by Gson and Serializable: a comment, sales, rate, star
 * count and optional video fields. Nearly every field has a setter so a rating can be filled or
 * edited in code, but rateStars and mode have none and come only from parsing.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloRating implements Serializable {

    @SerializedName("comment")
    private String comment;

    @SerializedName("sales")
    private int sales;

    @SerializedName("rate")
    private String rate;

    @SerializedName("id")
    private String rateID;

    @SerializedName("video_file_url")
    private String videoFileUrl;

    @SerializedName("video_thumb_url")
    private String videoThumbUrl;

    /**
     * Flag stored as an int rather than a boolean, so callers compare getIsVisible() against a
     * number; it stays 0 when the key is missing.
     */
    @SerializedName("is_visible")
    private int isVisible;

    /**
     * Kept as the raw string from JSON; getRatingStars converts it to an int.
     */
    @SerializedName("rate_stars")
    private String rateStars;

    @SerializedName("youtube_uid")
    private String youtubeUid;

    /**
     * Also an int flag; setIsVideoApproved lets code change it after parsing.
     */
    @SerializedName("is_video_approved")
    private int isVideoApproved;

    @SerializedName("video_duration")
    private String videoDuration;

    @SerializedName("video_type")
    private String videoType;

    @SerializedName("mode")
    private String mode;

    public int getIsVisible() {
        return isVisible;
    }

    public int getIsVideoApproved() {
        return isVideoApproved;
    }

    public String getVideoFileUrl() {
        return videoFileUrl;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getYoutubeUid() {
        return youtubeUid;
    }

    public String getComment() {
        return comment;
    }

    public int getSales() {
        return sales;
    }

    public String getRate() {
        return rate;
    }

    public String getRateID() {
        return rateID;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setIsVideoApproved(int value) {
        this.isVideoApproved = value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public void setYoutubeUid(String youtubeUid) {
        this.youtubeUid = youtubeUid;
    }

    public void setVideoFileUrl(String videoFileUrl) {
        this.videoFileUrl = videoFileUrl;
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Parses rateStars and returns -1 when it is null or not a whole number. For example "4" gives
     * 4, while null or "4.5" makes parseInt throw and yields -1, so -1 marks a missing or
     * unreadable star count.
     */
    public int getRatingStars() {
        try {
            return Integer.parseInt(rateStars);
        } catch (Exception e) {
            return -1;
        }
    }

    public String getMode() {
        return mode;
    }
}
