/*
 * Mutable order payload that setters fill field by field before setSolos attaches it to a BuyBody;
 * nothing here checks the values.
 */
package com.ixnotor.udimiapp.profile.network.reqbody;

import java.util.ArrayList;

/**
 * The order part of a buy request. Field names are the server's.
 */
public class SolosBuyBody {
    private String filter_prices;
    /**
     * Defaults to "link", so an order built without setAdType still names an ad type; SoloLink's
     * getAdType falls back to the same value.
     */
    private String ad_type = "link";
    private String swipe_subject;
    private String swipe_text;
    private String id_swipe;
    /**
     * The swipe flags are ints rather than booleans, and they read 0 until their setters run.
     */
    private int is_changed_swipe;
    private int is_new_swipe;
    private String track_dest_url;
    private String order_clicks;
    private String solo_dta;
    /**
     * Stays null unless setExtrasTypes is called; the list is stored as passed, not copied.
     */
    private ArrayList<String> extras_types;
    private int is_early_start;

    public void setFilterPrices(String filterPrices) {
        this.filter_prices = filterPrices;
    }

    public void setAdType(String adType) {
        this.ad_type = adType;
    }

    public void setSwipeSubject(String swipeSubject) {
        this.swipe_subject = swipeSubject;
    }

    public void setSwipeText(String swipeText) {
        this.swipe_text = swipeText;
    }

    public void setIdSwipe(String idSwipe) {
        this.id_swipe = idSwipe;
    }

    public void setIs_changed_swipe(int isChangedSwipe) {
        this.is_changed_swipe = isChangedSwipe;
    }

    public void setIs_new_swipe(int isNewSwipe) {
        this.is_new_swipe = isNewSwipe;
    }

    public void setTrackDestUrl(String trackDestUrl) {
        this.track_dest_url = trackDestUrl;
    }

    public void setOrderClicks(String orderClicks) {
        this.order_clicks = orderClicks;
    }

    public void setSoloDta(String soloDta) {
        this.solo_dta = soloDta;
    }

    public void setExtrasTypes(ArrayList<String> extrasTypes) {
        this.extras_types = extrasTypes;
    }

    public void setIsEarlyStart(int isEarlyStart) {
        this.is_early_start = isEarlyStart;
    }
}
