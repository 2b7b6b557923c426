package com.ixnotor.udimiapp.support.network.reqbody;

/**
 * A message to support, with the name of an uploaded file when one is attached.
 */
public class MessageBody {
    private String message;
    private String attach_name;

    public MessageBody(String message) {
        this.message = message;
    }

    public void setAttachName(String attach_name) {
        this.attach_name = attach_name;
    }
}
