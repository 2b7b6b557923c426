/*
 * Holds a list of ID strings, stored as the reference passed in.
 */
package com.ixnotor.udimiapp.friends.network.reqbody;

import java.util.ArrayList;

public class BodyFriendshipIDs {
    private ArrayList<String> ids;

    public BodyFriendshipIDs(ArrayList<String> ids) {
        this.ids = ids;
    }
}
