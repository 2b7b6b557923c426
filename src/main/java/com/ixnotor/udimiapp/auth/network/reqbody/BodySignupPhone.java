/*
 * Holds phone code, phone number, confirm and captcha values set once by the constructor. The
 * snake_case field names are kept as they stand, and the class has no accessors.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodySignupPhone {
    private String phone_code;
    private String phone_number;
    private String confirm;
    private String captcha;

    public BodySignupPhone(String phone_code, String phone_number, String confirm, String captcha) {
        this.phone_code = phone_code;
        this.phone_number = phone_number;
        this.confirm = confirm;
        this.captcha = captcha;
    }
}
