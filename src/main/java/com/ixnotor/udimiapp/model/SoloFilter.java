/*
 * Describes one filter option as a label and a class string read from the label and class keys.
 * The class is Serializable so it can be passed as an object, and its setters let code build a
 * filter without JSON.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloFilter implements Serializable {

    @SerializedName("label")
    private String filterLabel;

    /**
     * Mapped through SerializedName because the JSON key class cannot be a Java field name.
     */
    @SerializedName("class")
    private String filterClass;

    public String getFilterLabel() {
        return filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    public String getFilterClass() {
        return filterClass;
    }

    public void setFilterClass(String filterClass) {
        this.filterClass = filterClass;
    }
}
