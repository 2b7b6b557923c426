package com.ixnotor.udimiapp.auth.network.reqbody;

/**
 * Body for authsignup/email: the new account's email and password.
 */
public class BodyEmailPassword {
    private String email;
    private String password;

    public BodyEmailPassword(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
