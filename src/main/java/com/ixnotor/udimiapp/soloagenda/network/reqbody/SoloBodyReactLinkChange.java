/*
 * JSON body naming a solo id and a type string, sent as id and type.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBodyReactLinkChange {

    private int id;
    private String type;

    public SoloBodyReactLinkChange(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
