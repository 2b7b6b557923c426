/*
 * Request body carrying a single id, used here by the telemetry call.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

public class BodyWithId {
    private String id;

    public BodyWithId(String id) {
        this.id = id;
    }
}
