/*
 * Request body for one page of ratings, holding id, type, page size and page number, all set once
 * by the constructor.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class BodyExtrasRatings {

    private String id;
    private String type;
    private int limit;
    private int page;

    public BodyExtrasRatings(String id, String type, int limit, int page) {
        this.id = id;
        this.type = type;
        this.limit = limit;
        this.page = page;
    }

}
