/*
 * Request body for forgot/checksms, pairing a uid with the entered code.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyCheckSms {

    private String uid;
    private String code;

    public BodyCheckSms(String uid, String code) {
        this.uid = uid;
        this.code = code;
    }
}
