package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

/**
 * The id of the status message that a change of the ticket's status created.
 */
public class ResponseTicketStatus {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private Data data;

    public Error getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id_message")
        private String idMessage;

        public String getIdMessage() {
            return idMessage;
        }
    }
}
