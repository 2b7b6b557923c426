/*
 * Request body for one page of profile cards; unlike the ratings body, the constructor takes page
 * before limit.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class BodyProfileCards {

    private String id;
    private int page;
    private int limit;

    public BodyProfileCards(String id, int page, int limit) {
        this.id = id;
        this.page = page;
        this.limit = limit;
    }

}
