/*
 * Carries the dashboard counters the server sends: solo counts by state, cart figures, unread
 * message, support and dialog counts, users online, the money total and news counts. Gson fills
 * the annotated fields. Two setters let callers replace the unread message count or attach friend
 * counts after parsing.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.friends.network.response.FriendsCountData;

public class Dashboard {

    @SerializedName("cart_solos")
    private int cartSolos;
    @SerializedName("cnt_new_wts")
    private int cntWtsNew;
    @SerializedName("archive_solos")
    private int archiveSolos;
    @SerializedName("proposal_solos")
    private int proposalSolos;
    @SerializedName("users_online")
    private int usersOnline;
    @SerializedName("future_solos")
    private int futureSolos;
    @SerializedName("past_solos")
    private int pastSolos;
    @SerializedName("cart_clicks")
    private int cartClicks;
    @SerializedName("cnt_new_messages")
    private int cntNewMessages;
    @SerializedName("cnt_new_messages_support")
    private int cntNewMessagesSupport;
    @SerializedName("cnt_new_dialogs")
    private int cntNewDialogs;
    @SerializedName("money_total")
    private double moneyTotal;
    /**
     * News counts arrive as text; getCntNewsAll and getCntNewsUnread turn them into ints.
     */
    @SerializedName("news_cnt_all")
    private String newsCntAll;
    @SerializedName("news_cnt_unread")
    private String newsCntUnread;

    /**
     * This field has no JSON key annotation; callers supply it through setFriendsCountData.
     */
    private FriendsCountData friendsCountData;

    public int getCartSolos() {
        return cartSolos;
    }

    public int getCntWtsNew() {
        return cntWtsNew;
    }

    public int getArchiveSolos() {
        return archiveSolos;
    }

    public int getProposalSolos() {
        return proposalSolos;
    }

    public int getUsersOnline() {
        return usersOnline;
    }

    public int getFutureSolos() {
        return futureSolos;
    }

    public int getPastSolos() {
        return pastSolos;
    }

    public int getCartClicks() {
        return cartClicks;
    }

    public int getCntNewMessages() {
        return cntNewMessages;
    }

    /**
     * Lets a caller overwrite the unread message count after the object has been parsed.
     */
    public void setCntNewMessages(int cntNewMessages) {
        this.cntNewMessages = cntNewMessages;
    }

    public int getCntNewMessagesSupport() {
        return cntNewMessagesSupport;
    }

    public int getCntNewDialogs() {
        return cntNewDialogs;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public FriendsCountData getFriendsCountData() {
        return friendsCountData;
    }

    public void setFriendsCountData(FriendsCountData friendsCountData) {
        this.friendsCountData = friendsCountData;
    }

    /**
     * Parses the stored text, so "12" gives 12, while a null field or non-numeric text such as
     * "12a" gives 0 instead of throwing.
     */
    public int getCntNewsAll() {
        try {
            return Integer.parseInt(newsCntAll);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public int getCntNewsUnread() {
        try {
            return Integer.parseInt(newsCntUnread);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
