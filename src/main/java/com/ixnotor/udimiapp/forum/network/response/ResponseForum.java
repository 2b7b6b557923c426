/*
 * Maps one page of posts from the forum API: the error, the posts, and a Meta with the section and
 * counters, all Gson fields with getters only.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * One page of a section's posts, with the section, its post count and the user's subscription.
 */
public class ResponseForum {
    @SerializedName("error")
    private Error error;
    @SerializedName("posts")
    private ArrayList<ForumPost> posts;
    @SerializedName("meta")
    private Meta meta;

    public Error getError() {
        return error;
    }

    public ArrayList<ForumPost> getPosts() {
        return posts;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        @SerializedName("total_count")
        private String totalCount;
        @SerializedName("is_subscribed")
        private int isSubscribed;
        @SerializedName("section")
        private ForumThread section;

        public String getTotalCount() {
            return totalCount;
        }

        public int getIsSubscribed() {
            return isSubscribed;
        }

        public ForumThread getSection() {
            return section;
        }
    }
}
