package com.ixnotor.udimiapp.network.reqbody;

/** A 1-based page and how many items a page holds. */
public class BodyWithPageAndLimit {
    private int page;
    private int limit;

    public BodyWithPageAndLimit(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }
}
