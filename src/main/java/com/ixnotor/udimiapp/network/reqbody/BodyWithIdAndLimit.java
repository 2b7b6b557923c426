package com.ixnotor.udimiapp.network.reqbody;

/**
 * A user id and how many items to return; without a limit the server decides.
 */
public class BodyWithIdAndLimit {
    private String id;
    private Integer limit;

    public BodyWithIdAndLimit(String id) {
        this.id = id;
    }

    public BodyWithIdAndLimit(String id, int limit) {
        this.id = id;
        this.limit = limit;
    }
}
