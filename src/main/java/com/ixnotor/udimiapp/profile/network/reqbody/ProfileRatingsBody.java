/*
 * Request body for one page of a profile's ratings: whose ratings, how many per page and which
 * page.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class ProfileRatingsBody {
    private String id;
    private int limit;
    private int page;

    public ProfileRatingsBody(String id, int limit, int page) {
        this.id = id;
        this.limit = limit;
        this.page = page;
    }
}
