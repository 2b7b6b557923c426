/*
 * Request body that replaces the text of the message with the given id.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class EditMessageBody {
    private String id;
    private String message;

    public EditMessageBody(String id, String message) {
        this.id = id;
        this.message = message;
    }
}
