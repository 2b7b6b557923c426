/*
 * Holds a short user record that Gson reads from JSON: the partner name, partner id and avatar,
 * each kept as a string and exposed only through read-only getters.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

public class IxnotorUserShort {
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
