/*
 * Maps one comments page from the forum API: error, the page's comments and a Meta block, each a
 * Gson field with a getter only. Meta.comment is a PostComment like the entries in comments.
 * isSubscribed and totalCount are ints, so a missing key reads as 0.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.model.Person;

import java.util.ArrayList;

/**
 * One page of a post's comments. meta carries the post, its opening comment, its section, the
 * comment count, the user's subscription and a promoted seller to show among the comments.
 */
public class ResponseComments {
    @SerializedName("error")
    private Error error;
    @SerializedName("comments")
    private ArrayList<PostComment> comments;
    @SerializedName("meta")
    private Meta meta;

    public Error getError() {
        return error;
    }

    public ArrayList<PostComment> getComments() {
        return comments;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        @SerializedName("section")
        private ForumThread section;
        @SerializedName("post")
        private ForumPost post;
        @SerializedName("comment")
        private PostComment comment;
        @SerializedName("is_subscribed")
        private int isSubscribed;
        /**
         * An int here, while ResponseForum keeps its total as a String.
         */
        @SerializedName("total_count")
        private int totalCount;
        /**
         * A full Person, so it carries the same seller fields as the search lists.
         */
        @SerializedName("random_promoted")
        private Person randomPromoted;

        public ForumThread getSection() {
            return section;
        }

        public ForumPost getPost() {
            return post;
        }

        public PostComment getComment() {
            return comment;
        }

        public int getIsSubscribed() {
            return isSubscribed;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public Person getRandomPromoted() {
            return randomPromoted;
        }
    }
}
