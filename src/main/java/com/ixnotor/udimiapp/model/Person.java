/*
 * Holds a seller as Gson reads it from several APIs, with a getter and setter for every field and
 * three computed getters. Three fields carry no SerializedName: favorite, recommended and
 * sortingPosition. The rest come straight from JSON keys; ints stay 0 and Strings null when a key
 * is missing. getTotalRateSuccess and getTotalRateFail add the seller and buyer rates, and
 * getUidProfile returns uid. Because Person is Serializable, a non-null forumProfile is serialized
 * with it, so ForumUser must be Serializable as well.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.forum.network.response.ForumUser;

import java.io.Serializable;

/**
 * A seller in the search, favorites and recommended lists. favorite, recommended and
 * sortingPosition are set by the app to cache the lists in tbl_persons.
 */
public class Person implements Serializable {
    /**
     * These three have no SerializedName, so they map only to JSON keys spelled exactly like the
     * field names; otherwise they keep false and 0 until a setter changes them.
     */
    private boolean favorite;
    private boolean recommended;
    private int sortingPosition;
    @SerializedName("fullname")
    private String personFullname;
    @SerializedName("avatar")
    private String personAvatar;
    /**
     * Kept as the server's string; nothing here parses it into a time.
     */
    @SerializedName("last_seen")
    private String personLastSeen;
    /**
     * An int flag read from is_online, not a boolean.
     */
    @SerializedName("is_online")
    private int personIsOnline;
    /**
     * Separate from userID below, which comes from the id key; getUidProfile returns this field.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("rate_success")
    private int personRateSuccess;
    /**
     * The bayer fields hold the buyer_rate_ keys and feed the totals below.
     */
    @SerializedName("buyer_rate_success")
    private int bayerRateSuccess;
    @SerializedName("buyer_rate_fail")
    private int bayerRateFail;
    @SerializedName("rate_fail")
    private int personRateFail;
    /**
     * about_short and about are two separate keys; this field holds the short text.
     */
    @SerializedName("about_short")
    private String personAbout;
    @SerializedName("about")
    private String about;
    @SerializedName("click_price")
    private int personClickPrice;
    @SerializedName("id")
    private String userID;
    @SerializedName("sales_percent")
    private int salesPercent;
    @SerializedName("forum_profile")
    private ForumUser forumProfile;
    /**
     * An int flag read from is_top_promoted.
     */
    @SerializedName("is_top_promoted")
    private int isTopPromoted;

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public String getPersonFullname() {
        return personFullname;
    }

    public void setPersonFullname(String personFullname) {
        this.personFullname = personFullname;
    }

    public String getPersonAvatar() {
        return personAvatar;
    }

    public void setPersonAvatar(String personAvatar) {
        this.personAvatar = personAvatar;
    }

    public String getPersonLastSeen() {
        return personLastSeen;
    }

    public void setPersonLastSeen(String personLastSeen) {
        this.personLastSeen = personLastSeen;
    }

    public int getPersonIsOnline() {
        return personIsOnline;
    }

    public void setPersonIsOnline(int personIsOnline) {
        this.personIsOnline = personIsOnline;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPersonRateSuccess() {
        return personRateSuccess;
    }

    public void setPersonRateSuccess(int personRateSuccess) {
        this.personRateSuccess = personRateSuccess;
    }

    public int getBayerRateSuccess() {
        return bayerRateSuccess;
    }

    public void setBayerRateSuccess(int bayerRateSuccess) {
        this.bayerRateSuccess = bayerRateSuccess;
    }

    public int getBayerRateFail() {
        return bayerRateFail;
    }

    public void setBayerRateFail(int bayerRateFail) {
        this.bayerRateFail = bayerRateFail;
    }

    public int getPersonRateFail() {
        return personRateFail;
    }

    public void setPersonRateFail(int personRateFail) {
        this.personRateFail = personRateFail;
    }

    public String getPersonAbout() {
        return personAbout;
    }

    public void setPersonAbout(String personAbout) {
        this.personAbout = personAbout;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getPersonClickPrice() {
        return personClickPrice;
    }

    public void setPersonClickPrice(int personClickPrice) {
        this.personClickPrice = personClickPrice;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getSalesPercent() {
        return salesPercent;
    }

    public void setSalesPercent(int salesPercent) {
        this.salesPercent = salesPercent;
    }

    public ForumUser getForumProfile() {
        return forumProfile;
    }

    public void setForumProfile(ForumUser forumProfile) {
        this.forumProfile = forumProfile;
    }

    public int getIsTopPromoted() {
        return isTopPromoted;
    }

    public void setIsTopPromoted(int isTopPromoted) {
        this.isTopPromoted = isTopPromoted;
    }

    /** Successful rates as seller and as buyer together (shown on forum posts). */
    public int getTotalRateSuccess() {
        // Adds the seller and buyer success counts: 40 as seller and 5 as buyer give 45.
        return personRateSuccess + bayerRateSuccess;
    }

    /**
     * Same for failures: 2 as seller and 1 as buyer give 3.
     */
    public int getTotalRateFail() {
        return personRateFail + bayerRateFail;
    }

    /** The profile uid that opens the seller's profile. */
    public String getUidProfile() {
        // Returns the same field as getUid; userID is not used here.
        return uid;
    }
}
