/*
 * Request body for forgot/checkkey, carrying only the key string.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyCheckKey {

    private String key;

    public BodyCheckKey(String key) {
        this.key = key;
    }
}
