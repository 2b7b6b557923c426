package com.ixnotor.udimiapp.network.reqbody;

/** The id of the item a request acts on. */
public class BodyWithID {
    private String id;

    public BodyWithID(String id) {
        this.id = id;
    }
}
