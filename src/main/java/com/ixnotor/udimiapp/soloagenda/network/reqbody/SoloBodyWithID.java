/*
 * JSON body holding only a solo id, sent as {"id": n}.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBodyWithID {

    private int id;

    public SoloBodyWithID(int id) {
        this.id = id;
    }
}
