/*
 * Gson model of the my/appmenu data block, with one MenuItemData per menu entry keyed by the JSON
 * names shown. An entry missing from the JSON stays null, so callers must null-check each getter.
 * The class and its entries are Serializable, so the whole menu can go through Java serialization.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuData implements Serializable {
    /**
     * Each entry pairs a field, its SerializedName and a getter, so adding a menu entry needs all
     * three.
     */
    @SerializedName("search")
    private MenuItemData search;
    @SerializedName("solodeals")
    private MenuItemData solodeals;
    @SerializedName("solos")
    private MenuItemData solos;
    @SerializedName("money")
    private MenuItemData money;
    @SerializedName("friends")
    private MenuItemData friends;
    @SerializedName("messages")
    private MenuItemData messages;
    @SerializedName("affiliates")
    private MenuItemData affiliates;
    @SerializedName("forum")
    private MenuItemData forum;
    @SerializedName("news")
    private MenuItemData news;
    @SerializedName("settings")
    private MenuItemData settings;
    @SerializedName("activate")
    private MenuItemData activate;
    @SerializedName("help")
    private MenuItemData help;
    @SerializedName("cart")
    private MenuItemData cart;

    public MenuItemData getSearch() {
        return search;
    }

    public MenuItemData getSolodeals() {
        return solodeals;
    }

    public MenuItemData getSolos() {
        return solos;
    }

    public MenuItemData getMoney() {
        return money;
    }

    public MenuItemData getFriends() {
        return friends;
    }

    public MenuItemData getMessages() {
        return messages;
    }

    public MenuItemData getAffiliates() {
        return affiliates;
    }

    public MenuItemData getForum() {return forum;}

    public MenuItemData getSettings() {return settings;}

    public MenuItemData getActivate() {return activate;}

    public MenuItemData getHelp() {
        return help;
    }

    public MenuItemData getCart() {return cart;}

    public MenuItemData getNews() {return news;}
}
