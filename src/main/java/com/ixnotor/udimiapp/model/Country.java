package com.ixnotor.udimiapp.model;

/** A country of the phone-code picker: its calling code and name. */
public class Country {
    private final String code;
    private final String countryName;

    public Country(String code, String countryName) {
        this.code = code;
        this.countryName = countryName;
    }

    public String getCode() {
        return code;
    }

    public String getCountryName() {
        return countryName;
    }
}
