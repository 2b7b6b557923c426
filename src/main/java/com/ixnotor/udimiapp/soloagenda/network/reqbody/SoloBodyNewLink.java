/*
 * JSON body carrying a solo id and the new URL, under the keys id and url.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBodyNewLink {

    private int id;
    private String url;

    public SoloBodyNewLink(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
