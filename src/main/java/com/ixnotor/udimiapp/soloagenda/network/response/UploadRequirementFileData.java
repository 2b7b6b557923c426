/*
 * Result of a file upload as mapped by Gson: a success flag, the stored file name, extension,
 * original name, size and label. The size is kept as a string, unlike the int size in
 * ExtrasFileData. String fields stay null when their key is absent from the JSON.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

public class UploadRequirementFileData {

    /**
     * Stays false when the success key is absent, so a missing flag reads the same as a failure.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("upload_filename")
    private String uploadFilename;

    @SerializedName("upload_ext")
    private String uploadExt;

    @SerializedName("upload_filename_original")
    private String uploadFilenameOriginal;

    /**
     * Unparsed text, so callers must convert it before doing any numeric comparison.
     */
    @SerializedName("upload_size")
    private String uploadSize;

    @SerializedName("upload_label")
    private String uploadLabel;

    public boolean isSuccess() {
        return success;
    }

    public String getUploadFilename() {
        return uploadFilename;
    }

    public String getUploadExt() {
        return uploadExt;
    }

    public String getUploadFilenameOriginal() {
        return uploadFilenameOriginal;
    }

    public String getUploadSize() {
        return uploadSize;
    }

    public String getUploadLabel() {
        return uploadLabel;
    }
}
