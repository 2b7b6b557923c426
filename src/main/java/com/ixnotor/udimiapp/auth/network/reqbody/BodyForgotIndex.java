/*
 * Request body for forgot/index holding an email and a captcha answer.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyForgotIndex {

    private String email;
    private String captcha;

    public BodyForgotIndex(String email, String captcha) {
        this.email = email;
        this.captcha = captcha;
    }
}
