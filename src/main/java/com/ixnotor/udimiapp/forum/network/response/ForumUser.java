package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's forum activity: how many posts and likes they have.
 */
public class ForumUser implements Serializable {
    @SerializedName("cnt_comments")
    private int cntComments;
    @SerializedName("cnt_likes")
    private int cntLikes;

    public int getCntComments() {
        return cntComments;
    }

    public int getCntLikes() {
        return cntLikes;
    }
}
