/*
 * Generic reply envelope pairing an error object, a typed data payload and a refreshed auth key,
 * for endpoints whose data shape varies.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class BaseResponse<T> {
    @SerializedName("error")
    private Error error;

    @SerializedName("data")
    private T data;

    @SerializedName("apiRefreshAuthKey")
    private String apiRefreshAuthKey;


    public String getApiRefreshAuthKey() {
        return apiRefreshAuthKey;
    }

    public Error getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    /**
     * By operator precedence this reads as (error present with a nonzero code) OR data null, so a
     * missing payload counts as an error even when error is absent or has code 0.
     */
    public boolean hasError(){
        return error != null && error.getErrorCode()!=0 || data == null;
    }
}
