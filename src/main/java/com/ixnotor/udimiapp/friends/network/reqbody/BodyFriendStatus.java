/*
 * Holds a status string and a page number; page stays 0 until setPage is called.
 */
package com.ixnotor.udimiapp.friends.network.reqbody;

public class BodyFriendStatus {
    private String status;
    private int page;

    public BodyFriendStatus(String status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
