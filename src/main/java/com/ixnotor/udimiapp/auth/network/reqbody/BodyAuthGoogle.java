/*
 * Request body for authsignup/google, wrapping a single token string.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyAuthGoogle {

    private String token;

    public BodyAuthGoogle(String token) {
        this.token = token;
    }
}
