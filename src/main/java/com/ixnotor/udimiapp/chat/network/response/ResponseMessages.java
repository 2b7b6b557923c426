package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.chat.model.Message;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * One page of messages with a partner, oldest first; meta tells the total and the partner.
 */
public class ResponseMessages {
    @SerializedName("meta")
    private ResponseMessagesMeta meta;
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<Message> messages;

    public ResponseMessagesMeta getMeta() {
        return meta;
    }

    public Error getError() {
        return error;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }
}
