package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * One page of a section's posts; type is the section uid.
 */
public class ForumReqBody {
    private String type;
    private int page;

    public ForumReqBody(String type, int page) {
        this.type = type;
        this.page = page;
    }
}
