package com.ixnotor.udimiapp.network.reqbody;

/**
 * A 1-based page number; the field name is the key.
 */
public class BodyWithPage {
    private int page;

    public BodyWithPage(int page) {
        this.page = page;
    }
}
