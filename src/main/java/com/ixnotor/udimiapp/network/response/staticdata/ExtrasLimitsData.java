/*
 * Holds the extras limits that Gson fills from the JSON keys named in each annotation. The fields
 * are only read through getters, so a missing key leaves an int at 0 and the extension list null.
 */
package com.ixnotor.udimiapp.network.response.staticdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtrasLimitsData {
    @SerializedName("fileExtensions")
    private ArrayList<String> fileExtensions;
    @SerializedName("maxFilesCount")
    private int maxFilesCount;
    @SerializedName("maxDeliveryLength")
    private int maxDeliveryLength;
    @SerializedName("maxAnswerLength")
    private int maxAnswerLength;
    @SerializedName("maxFileSize")
    private int maxFileSize;

    /**
     * Returns the deserialized list itself, so a caller's changes affect this object.
     */
    public ArrayList<String> getFileExtensions() {
        return fileExtensions;
    }

    public int getMaxFilesCount() {
        return maxFilesCount;
    }

    public int getMaxDeliveryLength() {
        return maxDeliveryLength;
    }

    public int getMaxAnswerLength() {
        return maxAnswerLength;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }
}
