/*
 * Gson maps one page of messages into the data list, with meta beside it. Comparing the messages
 * already held with totalCount tells whether more pages remain.
 */
package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * One page of the ticket's messages, newest first; meta has their total.
 */
public class ResponseSupportMessages {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<SupportMessage> data;
    @SerializedName("meta")
    private Meta meta;

    public Error getError() {
        return error;
    }

    public ArrayList<SupportMessage> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * An absent total_count leaves totalCount at 0, while an absent meta makes getMeta return
         * null.
         */
        @SerializedName("total_count")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
