/*
 * Maps the forum index reply: an error and the section list under data, read by Gson with getters
 * only; a missing data key leaves the list null.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

/**
 * The forum's sections.
 */
public class ResponseForumIndex {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<ForumThread> data;

    public Error getError() {
        return error;
    }

    public ArrayList<ForumThread> getData() {
        return data;
    }
}
