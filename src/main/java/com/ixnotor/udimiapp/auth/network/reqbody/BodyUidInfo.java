/*
 * Request body with only a uid, used by forgot/uidinfo and forgot/resendsms.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyUidInfo {

    private String uid;

    public BodyUidInfo(String uid) {
        this.uid = uid;
    }
}
