/*
 * JSON body pairing a solo id with the rejection comment.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBodyReject {

    private int id;
    private String comment;

    public SoloBodyReject(int id, String comment) {
        this.id = id;
        this.comment = comment;
    }
}
