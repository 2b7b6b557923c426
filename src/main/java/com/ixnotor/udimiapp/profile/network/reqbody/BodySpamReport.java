/*
 * Request body for a spam report on a user id; comment stays null unless setComment is called.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class BodySpamReport {
    private String id;
    private String comment;

    public BodySpamReport(String id) {
        this.id = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
