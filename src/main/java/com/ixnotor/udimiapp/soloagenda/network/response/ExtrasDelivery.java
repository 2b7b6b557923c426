/*
 * Holds the comment text of one delivery, read from the JSON key comment. It stays null when the
 * key is absent.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

public class ExtrasDelivery {

    @SerializedName("comment")
    private String comment;


    public String getComment() {
        return comment;
    }
}
