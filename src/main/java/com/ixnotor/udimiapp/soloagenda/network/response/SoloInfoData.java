/*
 * Gson shape of one solo's detail data: the solo item itself, an untyped buy-more block, and the
 * swipe-change state.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * buyMoreButton is only checked for presence.
 */
public class SoloInfoData {

    @SerializedName("item")
    private SoloListItem item;

    @SerializedName("buy_more_button")
    private Object buyMoreButton;

    @SerializedName("swipe_change_data")
    private SwipeChangeData swipeChangeData;

    public SoloListItem getItem() {
        return item;
    }

    public Object getBuyMoreButton() {
        return buyMoreButton;
    }

    public SwipeChangeData getSwipeChangeData() {
        return swipeChangeData;
    }

    /**
     * swipe_change_feature is false when absent, and swipe_change_request stays null when its key
     * is missing.
     */
    public static class SwipeChangeData {
        @SerializedName("swipe_change_feature")
        private boolean swipeChangeFeature;
        @SerializedName("swipe_change_request")
        private SwipeChangeRequest swipeChangeRequest;

        public boolean isSwipeChangeFeature() {
            return swipeChangeFeature;
        }

        public SwipeChangeRequest getSwipeChangeRequest() {
            return swipeChangeRequest;
        }
    }
}
