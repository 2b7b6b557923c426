package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * A new post: its subject, its text (HTML) and the uid of its section (type).
 */
public class ForumCreatePostBody {
    private String subject;
    private String text;
    private String type;

    public ForumCreatePostBody(String subject, String text) {
        this.subject = subject;
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
