/*
 * Carries one row of a friends list as Gson reads it, plus two fields the app sets, with a getter
 * and setter for every field.
 */
package com.ixnotor.udimiapp.friends.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

import java.util.List;

/**
 * One friendship: its id, the other user, the buttons that apply to it and whether it was seen.
 * Cached in tbl_friends by status (friend, follow, followed).
 */
public class FriendsListItem {
    /**
     * sortingPosition and status have no SerializedName, so they stay unset from the JSON unless
     * the keys match the field names; their setters fill them.
     */
    private int sortingPosition;
    private String status;
    @SerializedName("id")
    private String id;
    /**
     * Names of the actions this row offers, as sent by the server.
     */
    @SerializedName("buttons")
    private List<String> buttons;
    /**
     * Kept as a boolean; FragmentFollow counts rows where it is false as unseen.
     */
    @SerializedName("is_read")
    private boolean read;
    @SerializedName("is_fade")
    private boolean fade;
    @SerializedName("note")
    private String note;
    @SerializedName("user")
    private IxnotorUser user;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getButtons() {
        return buttons;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isFade() {
        return fade;
    }

    public void setFade(boolean fade) {
        this.fade = fade;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public IxnotorUser getUser() {
        return user;
    }

    public void setUser(IxnotorUser user) {
        this.user = user;
    }
}
