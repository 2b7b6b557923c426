/*
 * Immutable request body for the hide, block and favorite calls: a user id plus an action value.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

/**
 * action is "add" or "remove".
 */
public class UserActionBody {
    private String id;
    private String action;

    public UserActionBody(String id, String action) {
        this.id = id;
        this.action = action;
    }
}
