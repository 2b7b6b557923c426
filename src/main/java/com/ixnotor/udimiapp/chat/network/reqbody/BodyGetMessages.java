/*
 * Request body asking for one page of the messages exchanged with a given partner.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class BodyGetMessages {

    private String id_partner;
    private int page;

    public BodyGetMessages(String id_partner, int page) {
        this.id_partner = id_partner;
        this.page = page;
    }
}
