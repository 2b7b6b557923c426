package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * A reply to a post, or to one of its comments when id_comment is set.
 */
public class ForumCreateCommentBody {
    private int id_post;
    private String text;
    private String id_comment;

    public ForumCreateCommentBody(int id_post, String text) {
        this.id_post = id_post;
        this.text = text;
    }

    public void setIdComment(String id_comment) {
        this.id_comment = id_comment;
    }
}
