/*
 * An image reference holding one URL. It is Serializable, so it can go into Intent extras and
 * bundles.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreebieImg implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
