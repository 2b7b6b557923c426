/*
 * JSON body of one id, with the same shape as SoloBodyWithID.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloRateRemove {

    private int id;

    public SoloRateRemove(int id) {
        this.id = id;
    }
}
