/*
 * Request body holding only a uid, used by four authlogin and authsignup endpoints.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyAuthUid {

    private String uid;

    public BodyAuthUid(String uid) {
        this.uid = uid;
    }
}
