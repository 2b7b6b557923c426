/*
 * Request body for forgot/restore: the recovery key, the new password and its confirmation, which
 * the class stores without comparing.
 */
package com.ixnotor.udimiapp.auth.network.reqbody;

public class BodyRestorePassword {

    private String key;
    private String passwordNew;
    private String passwordNewConfirm;

    public BodyRestorePassword(String key, String passwordNew, String passwordNewConfirm) {
        this.key = key;
        this.passwordNew = passwordNew;
        this.passwordNewConfirm = passwordNewConfirm;
    }
}
