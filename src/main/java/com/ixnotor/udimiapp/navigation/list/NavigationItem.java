/*
 * Lists thirteen navigation destinations as constants whose ordinals follow declaration order.
 */
package com.ixnotor.udimiapp.navigation.list;

public enum NavigationItem {

    DASHBOARD,
    NEWSLETTERS,
    SEARCH,
    SOLO_DEALS,
    ORDERS,
    MONEY,
    MESSAGES,
    AFFILIATES,
    FORUM,
    SETTINGS,
    PRIME,
    HELP,
    FRIENDS,
}
