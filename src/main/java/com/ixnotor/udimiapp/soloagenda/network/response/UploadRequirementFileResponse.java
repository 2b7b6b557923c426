/*
 * Envelope for the file upload response, mapped by Gson: data holds the upload result and error
 * holds the failure object. Either one may be null when its key is absent.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

public class UploadRequirementFileResponse {

    @SerializedName("data")
    private UploadRequirementFileData data;

    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public UploadRequirementFileData getData() {
        return data;
    }
}
