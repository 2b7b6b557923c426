/*
 * Keeps the count of new message dialogs as a string; the getter parses it and returns 0 instead
 * of throwing when the value is null or malformed.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataMessages implements Serializable {

    @SerializedName("cnt_new_dialogs")
    private String cntNewDialogs;

    public int getCntNewDialogs() {
        try {
            return Integer.parseInt(cntNewDialogs);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
