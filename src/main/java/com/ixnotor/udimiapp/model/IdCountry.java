/*
 * Country abbreviation and name read from JSON. Both getters return an empty string instead of
 * null, so callers can show or compare them without null checks.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdCountry implements Serializable {

    @SerializedName("abr")
    private String countryAbr;
    @SerializedName("name")
    private String countryName;


    public String getCountryName() {
        return countryName != null ? countryName : "";
    }

    public String getCountryAbr() {
        return countryAbr != null ? countryAbr : "";
    }
}
