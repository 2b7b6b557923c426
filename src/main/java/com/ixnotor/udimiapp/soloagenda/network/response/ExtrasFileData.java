/*
 * Describes one file attached to a history entry, as mapped by Gson. It gives the name, label,
 * extension, URL, a numeric size and a preformatted size string.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

public class ExtrasFileData {

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("ext")
    private String ext;

    /**
     * Bound as an int, so it stays 0 when absent and Gson fails on a non-integer value.
     */
    @SerializedName("size")
    private int size;

    @SerializedName("url")
    private String url;

    /**
     * Ready-made display text from the server, separate from the numeric size and not computed
     * from it.
     */
    @SerializedName("size_formatted")
    private String sizeFormatted;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getExt() {
        return ext;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getSizeFormatted() {
        return sizeFormatted;
    }
}
