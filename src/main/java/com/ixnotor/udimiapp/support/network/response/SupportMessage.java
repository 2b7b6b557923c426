/*
 * Gson sets every field from the JSON key named above it, and read is the only field with a
 * setter, so it alone can change after parsing. The admin shape is shared with the ticket profile,
 * so author details read the same way in both places.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;

import java.util.Date;

/**
 * A message of the support ticket. author is "user" or "admin"; contentType is message,
 * message_image, message_file, message_video, open, close or rating_set.
 */
public class SupportMessage {
    @SerializedName("id")
    private String id;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("author")
    private String author;
    @SerializedName("is_read")
    private boolean read;
    /**
     * The adapter parses the API's UTC text through Utils.parseDate, so a value in any other
     * format becomes null instead of failing the whole parse.
     */
    @SerializedName("create_dta")
    @JsonAdapter(GsonUTCDateAdapter.class)
    private Date createDta;
    @SerializedName("message")
    private String message;
    /**
     * Reuses SupportProfileData.Admin, the same full name and avatar shape as the profile's duty
     * admin.
     */
    @SerializedName("admin")
    private SupportProfileData.Admin admin;
    @SerializedName("attach_name")
    private String attachName;
    @SerializedName("yt_id")
    private String ytID;
    /**
     * A missing rating key leaves the int at 0.
     */
    @SerializedName("rating")
    private int rating;

    public String getId() {
        return id;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Lets the app mark a message as read locally without fetching it again.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public Date getCreateDta() {
        return createDta;
    }

    public String getMessage() {
        return message;
    }

    public SupportProfileData.Admin getAdmin() {
        return admin;
    }

    public String getAttachName() {
        return attachName;
    }

    public String getYtID() {
        return ytID;
    }

    public int getRating() {
        return rating;
    }
}
