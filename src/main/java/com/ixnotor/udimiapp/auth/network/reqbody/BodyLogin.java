/*
 * Request body for authlogin/index: a login string plus a captcha answer.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyLogin {

    private String login;
    private String captcha;

    public BodyLogin(String login, String captcha) {
        this.login = login;
        this.captcha = captcha;
    }
}
