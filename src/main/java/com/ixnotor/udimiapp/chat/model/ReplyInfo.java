/*
 * Serializable quote of the message being answered. It is built either through the constructor or
 * from JSON under snake_case keys, and is read only through getters.
 */
package com.ixnotor.udimiapp.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The message that a message answers: its id, its image (if any), author and text.
 */
public class ReplyInfo implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * Null when the answered message has no image.
     */
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("author_name")
    private String authorName;
    @SerializedName("text")
    private String text;

    public ReplyInfo(String id, String imgUrl, String authorName, String text) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.authorName = authorName;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getText() {
        return text;
    }
}
