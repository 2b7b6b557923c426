/*
 * Gson model of the my/getusermodel data: identity, profile, reputation, location, seller settings
 * and counters. Most values arrive as strings and are returned unparsed; only is_online, is_prime,
 * click_price, is_seller_active, cnt_new_messages and sales_percent are ints. rate_us_prompted is
 * kept as raw JSON and is turned into a RateUsPrompted only when getRateUsPrompted is called,
 * using the shared Gson from ApiClient.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.network.ApiClient;

import java.util.Date;

public class UserModel {
    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uid_profile")
    private String uidProfile;
    @SerializedName("role")
    private String role;
    @SerializedName("partner")
    private String partner;
    @SerializedName("id_partner")
    private String idPartner;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("avatar")
    private String avatar;

    /**
     * An int flag, unlike the string flags below; Gson leaves it 0 when the key is missing.
     */
    @SerializedName("is_online")
    private int isOnline;
    /**
     * Parsed into a Date by the Gson reading this class, while last_seen_text keeps the server's
     * own text for display.
     */
    @SerializedName("last_seen")
    private Date lastSeen;
    @SerializedName("last_seen_text")
    private String lastSeenText;

    @SerializedName("aboutme")
    private String aboutMe;
    /**
     * is_verified and is_confirmed are strings, not ints like is_online and is_prime, so callers
     * compare them as text rather than as numbers.
     */
    @SerializedName("is_verified")
    private String isVerified;
    @SerializedName("seller_rep")
    private String sellerRep;
    @SerializedName("seller_rate_success")
    private String sellerRateSuccess;
    @SerializedName("seller_rate_fail")
    private String sellerRateFail;
    @SerializedName("buyer_rep")
    private String buyerRep;
    @SerializedName("buyer_rate_success")
    private String buyerRateSuccess;
    @SerializedName("buyer_rate_fail")
    private String buyerRateFail;
    @SerializedName("is_confirmed")
    private String isConfirmed;
    @SerializedName("lang")
    private String lang;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("custom_timezone")
    private String customTimezone;
    /**
     * Stored as a raw JsonElement, which Gson accepts for any JSON value, so an unexpected shape
     * here cannot fail parsing of the whole user model; conversion waits for getRateUsPrompted.
     */
    @SerializedName("rate_us_prompted")
    private JsonElement rateUsPrompted;

    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_abbr")
    private String countryAbbr;
    @SerializedName("city")
    private String city;
    /**
     * is_prime and click_price are ints that default to 0 when absent.
     */
    @SerializedName("is_prime")
    private int isPrime;
    @SerializedName("click_price")
    private int clickPrice;

    /**
     * Seller settings: is_seller_active and sales_percent are ints, while sales_base, accept_in
     * and repeatable_orders_percent stay strings and are returned as received.
     */
    @SerializedName("is_seller_active")
    private int isSellerActive;
    @SerializedName("cnt_new_messages")
    private int cntNewMessages;
    @SerializedName("sales_percent")
    private int salesPercent;
    @SerializedName("sales_base")
    private String salesBase;
    @SerializedName("accept_in")
    private String acceptIn;
    @SerializedName("repeatable_orders_percent")
    private String repeatableOrdersPercent;

    public String getPartner() {
        return partner;
    }

    public String getIdPartner() {
        return idPartner;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCntNewMessages() {
        return cntNewMessages;
    }

    public int getIsSellerActive() {
        return isSellerActive;
    }

    public int getClickPrice() {return clickPrice;}

    public int getSalesPercent() {
        return salesPercent;
    }

    public String getSalesBase() {
        return salesBase;
    }

    public String getAcceptIn() {
        return acceptIn;
    }

    public String getRepeatableOrdersPercent() {
        return repeatableOrdersPercent;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryAbbr() {
        return countryAbbr;
    }

    public String getCity() {
        return city;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public String getLastSeenText() {
        return lastSeenText;
    }

    public String getIsVerified() {        return isVerified;    }

    public int getIsPrime() {return isPrime;}

    public String getAboutMe() {        return aboutMe;    }

    public String getId() {
        return id;
    }

    public String getFullName() {        return fullName;    }

    public String getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public String getUidProfile() {
        return uidProfile;
    }

    public String getSellerRep() {
        return sellerRep;
    }

    public String getSellerRateSuccess() {
        return sellerRateSuccess;
    }

    public String getSellerRateFail() {
        return sellerRateFail;
    }

    public String getBuyerRep() {
        return buyerRep;
    }

    public String getBuyerRateSuccess() {
        return buyerRateSuccess;
    }

    public String getBuyerRateFail() {
        return buyerRateFail;
    }

    public String getIsConfirmed() {
        return isConfirmed;
    }

    public String getLang() {        return lang;    }

    public String getTimezone() {        return timezone;    }

    public String getCustomTimezone() {        return customTimezone;    }

    /**
     * Converts the stored JSON on every call, so each call builds a new object. It returns null
     * when the field is absent, when conversion yields nothing, or when Gson throws, for example
     * on a value that cannot map to RateUsPrompted; in that last case the stack trace is printed
     * and the exception is not rethrown.
     */
    public RateUsPrompted getRateUsPrompted() {
        if (rateUsPrompted!=null){
            try {
                return ApiClient.getGson().fromJson(rateUsPrompted, RateUsPrompted.class);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
