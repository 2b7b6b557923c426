/*
 * Holds an email and a captcha value fixed by the constructor, with no accessors.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyEmail {
    private String email;
    private String captcha;

    public BodyEmail(String email, String captcha) {
        this.email = email;
        this.captcha = captcha;
    }
}
