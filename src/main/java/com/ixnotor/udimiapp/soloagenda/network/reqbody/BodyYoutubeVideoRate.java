/*
 * JSON body pairing a solo id with a video URL, under the keys id and url.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class BodyYoutubeVideoRate {

    private int id;
    private String url;

    public BodyYoutubeVideoRate(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
