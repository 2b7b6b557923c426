/*
 * Response envelope for a dialog list, holding the Dialog entries under "data" alongside the
 * shared meta, error and refreshed-key fields.
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.chat.model.Dialog;
import com.ixnotor.udimiapp.model.Error;
import com.ixnotor.udimiapp.network.response.ResponseMetaTotalCount;

import java.util.ArrayList;

public class ResponseDialogs {

    /**
     * Refreshed API key returned with the response, under the JSON key "apiRefreshAuthKey".
     */
    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshAuthKey;

    @SerializedName("meta")
    private ResponseMetaTotalCount meta;

    @SerializedName("error")
    private Error error;

    /**
     * Dialogs arrive in server order; Dialog's compareTo can sort them newest-first.
     */
    @SerializedName("data")
    private ArrayList<Dialog> dialogs;

    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public ResponseMetaTotalCount getMeta() {
        return meta;
    }

    public Error getError() {
        return error;
    }

    public ArrayList<Dialog> getDialogs() {
        return dialogs;
    }
}
