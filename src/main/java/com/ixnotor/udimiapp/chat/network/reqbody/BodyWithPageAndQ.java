/*
 * Request body for a paged search, carrying a page number and a query string q.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class BodyWithPageAndQ {
    private int page;
    private String q;

    public BodyWithPageAndQ(int page, String q) {
        this.page = page;
        this.q = q;
    }
}
