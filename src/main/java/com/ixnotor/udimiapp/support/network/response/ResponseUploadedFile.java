package com.ixnotor.udimiapp.support.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Error;

/**
 * The name under which an uploaded file is kept, to attach it to the next message.
 */
public class ResponseUploadedFile {
    @SerializedName("error")
    private Error error;
    @SerializedName("data")
    private Data data;

    public Error getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("upload_filename")
        private String uploadFilename;

        public String getUploadFilename() {
            return uploadFilename;
        }
    }
}
