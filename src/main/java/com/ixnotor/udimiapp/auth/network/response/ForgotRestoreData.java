/*
 * Gson model of the signed-in account returned by login, signup verification, Google signup and
 * password restore. Fields map from snake_case JSON keys and are read only through getters. Any
 * key missing from the JSON leaves its field null or false.
 */
package com.ixnotor.udimiapp.auth.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account: code is the auth token saved after login, signup verification or a password restore.
 */
public class ForgotRestoreData {
    @SerializedName("code")
    private String code;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("login")
    private String login;
    @SerializedName("avatar")
    private String avatar;
    /**
     * A missing from_ctrl key reads as false, not as an error.
     */
    @SerializedName("from_ctrl")
    private boolean fromCtrl;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getFromCtrl() {
        return fromCtrl;
    }
}
