/*
 * Gson model of the profile/dashboard payload. It holds solo, cart, message and money counters
 * read directly as numbers, plus news counts that arrive as strings and are parsed on demand.
 * Numeric fields stay 0 (0.0 for money) when their keys are missing. Two setters let callers
 * change the new message count and attach friend counts after parsing.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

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
    @SerializedName("news_cnt_all")
    private String newsCntAll;
    @SerializedName("news_cnt_unread")
    private String newsCntUnread;

    /**
     * Has no SerializedName, so Gson matches it by the field name friendsCountData; callers can
     * also fill it later through setFriendsCountData.
     */
    private FriendsCountData friendsCountData;

    public int getCartSolos() {return cartSolos;}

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

    public int getCntNewMessages() {return cntNewMessages;}

    /**
     * The only primitive counter with a setter, so a caller can update the new message count in
     * place without a new dashboard request.
     */
    public void setCntNewMessages(int cntNewMessages) {this.cntNewMessages = cntNewMessages;}

    public int getCntNewMessagesSupport() {return cntNewMessagesSupport;}

    public int getCntNewDialogs() {return cntNewDialogs;}

    public double getMoneyTotal() {return moneyTotal;}

    public FriendsCountData getFriendsCountData() {        return friendsCountData;    }

    public void setFriendsCountData(FriendsCountData friendsCountData) {        this.friendsCountData = friendsCountData;    }

    /**
     * Parses news_cnt_all on each call, returning 0 when it is null or not a number, for example
     * "12" gives 12 and "" gives 0.
     */
    public int getCntNewsAll() {
        try {
            return Integer.parseInt(newsCntAll);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }

    /**
     * Same parsing rule applied to news_cnt_unread.
     */
    public int getCntNewsUnread() {
        try {
            return Integer.parseInt(newsCntUnread);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
