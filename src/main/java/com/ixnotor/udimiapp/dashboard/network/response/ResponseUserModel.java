/*
 * Reply to my/getusermodel, holding an error and the parsed UserModel; callers check both, since
 * there is no hasError helper.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class ResponseUserModel {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private UserModel data;

    public Error getError() {        return error;    }

    public UserModel getData() {        return data;    }
}
