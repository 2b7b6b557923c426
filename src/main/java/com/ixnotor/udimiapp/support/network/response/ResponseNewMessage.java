package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * The ids of the messages a request created, to be fetched one by one (getOneMessage).
 */
public class ResponseNewMessage {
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
        @SerializedName("ids")
        private ArrayList<String> ids;

        public ArrayList<String> getIds() {
            return ids;
        }
    }
}
