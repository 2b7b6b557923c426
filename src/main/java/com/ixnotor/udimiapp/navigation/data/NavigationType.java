/*
 * Lists the navigation destinations. Each constant's string value equals its own name, so toString
 * output can be passed back to valueOf.
 */
package com.ixnotor.udimiapp.navigation.data;

public enum NavigationType {
    HOME("HOME"),
    SEARCH("SEARCH"),
    SOLO_DEALS("SOLO_DEALS"),
    ORDERS("ORDERS"),
    MONEY("MONEY"),
    MESSAGES("MESSAGES"),
    AFFILIATES("AFFILIATES"),
    FORUM("FORUM"),
    SETTINGS("SETTINGS"),
    PRIME("PRIME"),
    HELP("HELP");

    private final String value;

    NavigationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
