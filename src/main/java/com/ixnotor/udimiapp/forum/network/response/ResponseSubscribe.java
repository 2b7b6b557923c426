/*
 * Maps the reply to a subscribe toggle: an error and a Data holder whose int isSubscribe Gson
 * fills, staying 0 when the key is absent.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

/**
 * The subscription state after a toggle: isSubscribe is 1 when subscribed.
 */
public class ResponseSubscribe {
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

    /**
     * Wraps a single value because the reply nests it under data.
     */
    public static class Data {
        @SerializedName("is_subscribe")
        private int isSubscribe;

        public int getIsSubscribe() {
            return isSubscribe;
        }
    }
}
