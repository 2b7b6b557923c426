/*
 * Holds the help unread count as a string and exposes it as an int, returning 0 for null or
 * unparseable text such as "" or "5a".
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataHelp implements Serializable {
    @SerializedName("unread_cnt")
    private String unreadCnt;

    public int getUnreadCnt() {
        try {
            return Integer.parseInt(unreadCnt);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
