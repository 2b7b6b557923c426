/*
 * Read-only Gson model of a user returned by a user search. It holds the name, partner id and
 * avatar.
 */
package com.ixnotor.udimiapp.chat.network.response;

import com.google.gson.annotations.SerializedName;

public class IxnotorUserShort {

    /**
     * Fills userName from the "partner" key, the same key Dialog reads into dialogPartner.
     */
    @SerializedName("partner")
    private String userName;

    @SerializedName("id_partner")
    private String idPartner;

    @SerializedName("avatar")
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getIdPartner() {
        return idPartner;
    }

    public String getAvatar() {
        return avatar;
    }
}
