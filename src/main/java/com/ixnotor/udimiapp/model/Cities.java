/*
 * One city entry of map data: its name, click count, percent and latLng strings. The class is
 * package-private and has no getters, so its fields are set only by deserialization.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

class Cities implements Serializable {
    @SerializedName("name")
    private String cityName;
    @SerializedName("count")
    private int count;
    @SerializedName("percent")
    private int percent;
    @SerializedName("latLng")
    private ArrayList<String> latLang;

}
