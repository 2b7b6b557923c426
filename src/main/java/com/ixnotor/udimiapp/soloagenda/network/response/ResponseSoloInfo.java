/*
 * Gson wrapper of one solo's details: the data object, read into SoloInfoData, plus the error
 * object.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseSoloInfo {

    @SerializedName("data")
    private SoloInfoData soloInfoData;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public SoloInfoData getSoloInfoData() {
        return soloInfoData;
    }
}
