/*
 * Envelope for my/appmenu: error, MenuData, a meta block with the primary count total, and a
 * refreshed auth key.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class MenuResponse {
    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private MenuData data;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshAuthKey;


    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public Error getError() {
        return error;
    }

    public MenuData getData() {
        return data;
    }

    public Meta getMeta() {return meta;}

    /**
     * Reads as (error with a nonzero code) OR data null, so an empty data block is treated as a
     * failure.
     */
    public boolean hasError(){
        return error!=null && error.getErrorCode()!=0 || data == null;
    }

    /**
     * cntPrimaryTotal is matched by its field name and stays 0 when meta lacks it.
     */
    public class Meta{
        int cntPrimaryTotal;

        public int getCntPrimaryTotal() {return cntPrimaryTotal;}
    }
}
