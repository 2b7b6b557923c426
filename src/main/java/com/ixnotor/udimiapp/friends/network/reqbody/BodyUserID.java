/*
 * Holds a single user ID string under the field name id_user.
 */
package com.ixnotor.udimiapp.friends.network.reqbody;

public class BodyUserID {
    private String id_user;

    public BodyUserID(String id_user) {
        this.id_user = id_user;
    }
}
