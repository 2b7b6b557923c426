/*
 * Gson reply of the newsletter settings call. error and data are read straight from the keys of
 * the same name, and each stays null when its key is absent.
 */
package com.ixnotor.udimiapp.newsletters.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

import java.util.ArrayList;

public class ResponseListCategory {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private ArrayList<NewsletterSetting> settings;

    public Error getError() {
        return error;
    }

    public ArrayList<NewsletterSetting> getSettings() {
        return settings;
    }
}
