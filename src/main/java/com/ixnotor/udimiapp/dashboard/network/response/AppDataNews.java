/*
 * Holds the news total and unread counts as strings. Both getters parse them to int and fall back
 * to 0 on null or malformed text, so callers never see a parse exception.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataNews implements Serializable {
    @SerializedName("cnt_all")
    private String cntAll;
    @SerializedName("cnt_unread")
    private String cntUnread;

    public int getCntAll() {
        try {
            return Integer.parseInt(cntAll);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }

    /**
     * Only this unread count feeds AppData.getEventsCnt; the total is not summed there.
     */
    public int getCntUnread() {
        try {
            return Integer.parseInt(cntUnread);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
