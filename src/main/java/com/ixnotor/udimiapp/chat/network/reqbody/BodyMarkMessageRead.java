/*
 * Request body that marks the messages from one partner as read.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class BodyMarkMessageRead {

    private String[] id_partners;

    public BodyMarkMessageRead(String partnerId) {
        // Wraps the single partner id in a one-element array, the list form this body carries.
        this.id_partners = new String[]{partnerId};
    }
}
