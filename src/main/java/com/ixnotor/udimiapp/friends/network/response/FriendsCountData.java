/*
 * Pairs the totals and unseen counts of the three friends tabs, as Gson reads them, with a
 * sortingPosition that the app sets itself.
 */
package com.ixnotor.udimiapp.friends.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The friends tabs' totals (cnt) and unseen changes (cntChanged), and the tab to open first
 * (actualDataType). Cached in tbl_friends_count_data.
 */
public class FriendsCountData {
    /**
     * Not a server key; the app sets it with setSortingPosition.
     */
    private int sortingPosition;
    @SerializedName("cnt")
    private FriendsCount cnt;
    @SerializedName("cnt_changed")
    private FriendsCount cntChanged;
    @SerializedName("actual_data_type")
    private String actualDataType;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public FriendsCount getCnt() {
        return cnt;
    }

    public void setCnt(FriendsCount cnt) {
        this.cnt = cnt;
    }

    public FriendsCount getCntChanged() {
        return cntChanged;
    }

    public void setCntChanged(FriendsCount cntChanged) {
        this.cntChanged = cntChanged;
    }

    public String getActualDataType() {
        // Never returns null: a reply without actual_data_type gives "", so callers can compare it
        // directly.
        return actualDataType != null ? actualDataType : "";
    }
}
