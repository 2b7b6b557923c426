/*
 * Holds the details reported for an IP address: brand name, domain, short and long country, and
 * city. Every field is a string that may be null, and the brand getter is the only one that
 * filters its value.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ip2Data implements Serializable{

    @SerializedName("ipBRANDNAME")
    private String ipBrand;
    @SerializedName("ipDOMAIN")
    private String ipDomain;
    @SerializedName("countrySHORT")
    private String countryShort;
    @SerializedName("countryLONG")
    private String countryLong;
    @SerializedName("ipCITY")
    private String ipCity;

    // missing or too short brand names are treated as absent
    public String getIpBrand() {
        // A one-character brand such as "X" also comes back as null.
        if(ipBrand == null || ipBrand.length()<2){
            return null;
        }
        return ipBrand;
    }

    public String getIpDomain() {
        return ipDomain;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public String getIpCity() {
        return ipCity;
    }
}
