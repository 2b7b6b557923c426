package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * One page of a post's comments, per_page comments a page.
 */
public class ForumCommentsReqBody {
    private int id;
    private int page;
    private int per_page;

    public ForumCommentsReqBody(int id, int page, int per_page) {
        this.id = id;
        this.page = page;
        this.per_page = per_page;
    }
}
