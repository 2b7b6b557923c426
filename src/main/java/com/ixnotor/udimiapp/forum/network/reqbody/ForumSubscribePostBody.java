package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * Toggles the subscription to a post.
 */
public class ForumSubscribePostBody {
    private int id;

    public ForumSubscribePostBody(int id) {
        this.id = id;
    }
}
