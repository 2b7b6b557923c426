/*
 * Request body that names a single message by its id_message.
 */
package com.ixnotor.udimiapp.support.network.reqbody;

public class MessageIdBody {
    private String id_message;

    public MessageIdBody(String id_message) {
        this.id_message = id_message;
    }
}
