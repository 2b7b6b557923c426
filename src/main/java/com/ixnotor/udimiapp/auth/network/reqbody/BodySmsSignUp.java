/*
 * Request body for authsignup/sms; the constructor takes name and phone, while captcha stays null
 * until setCaptcha is called.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodySmsSignUp {

    private String name;
    private String phone;
    private String captcha;

    public BodySmsSignUp(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
