/*
 * Request body for sending a new chat message. It always carries the text and the partner id; a
 * reply target and a message id are added only through the setters.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class BodyCreateMessage {

    private String id_partner;
    private String message;
    /**
     * Stays null unless setId_reply is called.
     */
    private String id_reply;
    private String id_message;

    public BodyCreateMessage(String message, String id_partner) {
        this.message = message;
        this.id_partner = id_partner;
    }

    public void setId_reply(String id_reply) {
        this.id_reply = id_reply;
    }

    public void setId_message(String id_message) {
        this.id_message = id_message;
    }
}
