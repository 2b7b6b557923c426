/*
 * One news entry: the JSON key dta maps to date, alongside the posting user and the text.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

import java.util.Date;

public class NewsItem {

    @SerializedName("dta")
    private Date date;
    @SerializedName("user")
    private IxnotorUser user;
    @SerializedName("text")
    private String text;

    public Date getDate() {
        return date;
    }

    public IxnotorUser getUser() {
        return user;
    }

    public String getText() {
        return text;
    }
}
