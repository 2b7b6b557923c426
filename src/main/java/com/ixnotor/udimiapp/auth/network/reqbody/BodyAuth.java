/*
 * Request body for authlogin/verify holding uid, password, code and captcha, each set once by the
 * constructor.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyAuth {

    private String uid;
    private String password;
    private String code;
    private String captcha;

    public BodyAuth(String uid, String password, String code, String captcha) {
        this.uid = uid;
        this.password = password;
        this.code = code;
        this.captcha = captcha;
    }
}
