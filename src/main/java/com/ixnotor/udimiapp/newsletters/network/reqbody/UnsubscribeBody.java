/*
 * Request body that pairs a newsletter id with a boolean value, both fixed at construction.
 */
package com.ixnotor.udimiapp.newsletters.network.reqbody;

public class UnsubscribeBody {
    private int id;
    private boolean value;

    public UnsubscribeBody(int id, boolean value) {
        this.id = id;
        this.value = value;
    }
}
