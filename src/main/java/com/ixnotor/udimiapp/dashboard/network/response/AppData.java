/*
 * Gson model of per-section counters (help, solos, messages, cart, friends and news), where any
 * section may be absent. getEventsCnt folds the sections' counts into one total. The section
 * getters already turn a missing or malformed count string into 0, so the total never throws on
 * bad text.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppData implements Serializable {
    @SerializedName("help")
    private AppDataHelp help;
    @SerializedName("solos")
    private AppDataSolos solos;
    @SerializedName("messages")
    private AppDataMessages messages;
    @SerializedName("cart")
    private AppDataCart cart;
    @SerializedName("friends")
    private AppDataFriends friends;
    @SerializedName("news")
    private AppDataNews news;

    public AppDataHelp getHelp() {return help;}
    public AppDataSolos getSolos() {return solos;}
    public AppDataMessages getMessages() {return messages;}
    public AppDataCart getCart() {return cart;}
    public AppDataFriends getFriends() {return friends;}
    public AppDataNews getNews() {return news;}

    /**
     * Adds proposal solos, link change requests, new dialogs, unread help, changed friends and
     * unread news, and skips null sections; cart is not counted. Example: solos "2" and "1" plus
     * messages "3", with the other sections absent, gives 6.
     */
    public int getEventsCnt(){
        int cnt = 0;
        if (solos!=null){
            cnt+=solos.getProposalSolos()+solos.getLinkChangeRequests();
        }
        if (messages!=null){
            cnt+=messages.getCntNewDialogs();
        }
        if (help!=null){
            cnt+=help.getUnreadCnt();
        }
        if (friends!=null){
            cnt+=friends.getCntChanged();
        }
        if (news!=null){
            cnt+=news.getCntUnread();
        }
        return cnt;
    }
}
