/*
 * Holds the friends changed count as a string; getCntChanged parses it and returns 0 when it is
 * null or not a number, so "abc" gives 0.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataFriends implements Serializable {
    @SerializedName("cnt_changed")
    private String cntChanged;

    public int getCntChanged() {
        try {
            return Integer.parseInt(cntChanged);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
