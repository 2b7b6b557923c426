/*
 * Request body for authsignup/verify; the constructor takes uid, code, password and captcha in
 * that order, which differs from the field order.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyVerifySignup {

    private String uid;
    private String code;
    private String captcha;
    private String password;

    public BodyVerifySignup(String uid, String code, String password, String captcha) {
        this.uid = uid;
        this.code = code;
        this.captcha = captcha;
        this.password = password;
    }
}
