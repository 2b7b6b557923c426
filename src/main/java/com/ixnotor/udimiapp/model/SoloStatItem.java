/*
 * Describes one entry of a solo's statistics as read by Gson. It holds the solo, seller and buyer
 * ids, a time, an IP address, the platform and browser with their icons, country data and optional
 * extra IP data. It is Serializable and read-only after parsing.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloStatItem implements Serializable {
    @SerializedName("id")
    private int soloStatItemId;

    @SerializedName("id_solo")
    private int soloID;

    @SerializedName("id_seller")
    private int sellerID;

    @SerializedName("id_buyer")
    private int buyerID;

    /**
     * Filled from ignore_reason_details; it stays null when no such key is sent.
     */
    @SerializedName("ignore_reason_details")
    private String filteredReason;

    /**
     * The time stays as the raw JSON string, with no Date parsing.
     */
    @SerializedName("dta")
    private String dta;

    @SerializedName("ip")
    private String ip;

    @SerializedName("platform")
    private String platform;

    @SerializedName("browser")
    private String browser;

    @SerializedName("platform_icon")
    private String platformIcon;

    @SerializedName("id_country")
    private int idCountry;

    /**
     * Two different keys feed two fields: id_country gives the numeric id in idCountry, while the
     * key spelled idCountry gives the nested IdCountry object in country.
     */
    @SerializedName("idCountry")
    private IdCountry country;

    @SerializedName("country_short")
    private String countryShort;

    @SerializedName("browser_icon")
    private String browserIcon;

    /**
     * Int flag sent alongside ip2Data; callers read it through getIsIp2, and the nested Ip2Data is
     * null when its key is absent.
     */
    @SerializedName("is_ip2_data")
    private int isIp2;

    @SerializedName("ip2_data")
    private Ip2Data ip2Data;

    /**
     * Filled from usage_type_desc and exposed as getUsage.
     */
    @SerializedName("usage_type_desc")
    private String usage;

    public String getFilteredReason() {
        return filteredReason;
    }

    public String getUsage() {
        return usage;
    }

    public int getIsIp2() {
        return isIp2;
    }

    public Ip2Data getIp2Data() {
        return ip2Data;
    }

    public IdCountry getCountry() {
        return country;
    }

    public int getSoloStatItemId() {
        return soloStatItemId;
    }

    public int getSoloID() {
        return soloID;
    }

    public int getSellerID() {
        return sellerID;
    }

    public int getBuyerID() {
        return buyerID;
    }

    public String getDta() {
        return dta;
    }

    public String getIp() {
        return ip;
    }

    public String getPlatform() {
        return platform;
    }

    public String getBrowser() {
        return browser;
    }

    public int getIdCountry() {
        return idCountry;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public String getBrowserIcon() {
        return browserIcon;
    }

    public String getPlatformIcon() {
        return platformIcon;
    }

}
