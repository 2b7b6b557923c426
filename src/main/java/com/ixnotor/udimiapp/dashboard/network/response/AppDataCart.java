/*
 * Gson model of the cart section; cnt_solos is read straight into an int, which stays 0 when the
 * key is missing.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataCart implements Serializable {
    @SerializedName("cnt_solos")
    private int cntSolos;

    public int getCntSolos() {return cntSolos;}
}
