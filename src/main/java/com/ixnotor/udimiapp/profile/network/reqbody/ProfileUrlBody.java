/*
 * Request body pairing a user id with the URL sent to profile/verifyurl.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class ProfileUrlBody {
    private String id;
    private String url;

    public ProfileUrlBody(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
