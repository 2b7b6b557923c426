package com.ixnotor.udimiapp.forum.network.reqbody;

/**
 * Toggles the subscription to a section, by its uid.
 */
public class ForumSubscribeSectionBody {
    private String type;

    public ForumSubscribeSectionBody(String type) {
        this.type = type;
    }
}
