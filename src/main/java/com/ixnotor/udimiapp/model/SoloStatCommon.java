/*
 * Gathers the shared data for one solo's statistics as parsed by Gson: the user and partner,
 * delivery figures, timestamps and both ratings. isSeller decides which of buyerRating and
 * sellerRating is treated as the user's own and which as the partner's. The delivery counts arrive
 * as strings, and only clicks have an int conversion.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class SoloStatCommon implements Serializable {
    /**
     * Int flag that getMyRating and getPartnerRating test for exactly 1; any other value,
     * including 0 when the key is missing, takes the non-seller branch.
     */
    @SerializedName("is_seller")
    private int isSeller;

    @SerializedName("my_name")
    private String myName;

    @SerializedName("my_avatar")
    private String avatarUrl;

    /**
     * Full IxnotorUser object for the other party; it is null if the key is absent.
     */
    @SerializedName("partner")
    private IxnotorUser partner;

    @SerializedName("share_link")
    private String shareLink;

    /**
     * Both Date fields depend on the Gson instance's date settings to parse their JSON values.
     */
    @SerializedName("solo_dta_time")
    private Date soloDtaTime;

    @SerializedName("order_clicks")
    private int orderClicks;

    @SerializedName("rating_state")
    private String ratingState;

    @SerializedName("buyer_rating")
    private SoloRating buyerRating;

    @SerializedName("seller_rating")
    private SoloRating sellerRating;

    /**
     * Delivery figures stay as strings; callers that need numbers must parse them, as
     * getDeliveryClicksInt does for clicks.
     */
    @SerializedName("delivery_clicks")
    private String deliveryClicks;

    @SerializedName("overdelivery_clicks")
    private String overdeliveryClicks;

    @SerializedName("delivery_optins")
    private String deliveryOptins;

    @SerializedName("delivery_sales")
    private String deliverySales;

    @SerializedName("rating_info")
    private RatingInfo ratingInfo;

    @SerializedName("cancel_dta")
    private Date cancelDta;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMyName() {
        return myName;
    }

    public IxnotorUser getPartner() {
        return partner;
    }

    public int getIsSeller() {
        return isSeller;
    }

    /**
     * Prefixes the fixed host string to the stored path, or returns null when no link was sent. No
     * slash is inserted between the two, so a stored value such as "/s/abc" is appended exactly as
     * it is.
     */
    public String getShareLink() {
        if (shareLink != null) {
            return "https://marketplace.example" + shareLink;
        } else return null;
    }

    public Date getSoloDtaTime() {
        return soloDtaTime;
    }

    public int getOrderClicks() {
        return orderClicks;
    }

    public String getRatingState() {
        return ratingState;
    }

    public SoloRating getBuyerRating() {
        return buyerRating;
    }

    public SoloRating getSellerRating() {
        return sellerRating;
    }

    public void setRatingState(String ratingState) {
        this.ratingState = ratingState;
    }

    public void setBuyerRating(SoloRating buyerRating) {
        this.buyerRating = buyerRating;
    }

    public void setSellerRating(SoloRating sellerRating) {
        this.sellerRating = sellerRating;
    }

    public String getDeliveryClicks() {
        return deliveryClicks;
    }

    /**
     * Parses deliveryClicks, printing the stack trace and falling back to 0 when it is null or not
     * a number. For example "120" gives 120 and "abc" gives 0, so a result of 0 cannot tell a real
     * zero from bad data.
     */
    public int getDeliveryClicksInt() {
        try {
            return Integer.parseInt(deliveryClicks);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getOverdeliveryClicks() {
        return overdeliveryClicks;
    }

    public String getDeliveryOptins() {
        return deliveryOptins;
    }

    public String getDeliverySales() {
        return deliverySales;
    }

    public RatingInfo getRatingInfo() {
        return ratingInfo;
    }

    /**
     * When isSeller is 1 the user's own rating is the buyer_rating object, otherwise the
     * seller_rating object; getPartnerRating below picks the other field in each case.
     */
    public SoloRating getMyRating() {
        return this.getIsSeller() == 1 ? this.getBuyerRating() : this.getSellerRating();
    }

    public SoloRating getPartnerRating() {
        return this.getIsSeller() == 1 ? this.getSellerRating() : this.getBuyerRating();
    }

    public Date getCancelDta() {
        return cancelDta;
    }
}
