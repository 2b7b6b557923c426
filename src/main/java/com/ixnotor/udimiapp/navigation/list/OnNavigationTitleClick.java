package com.ixnotor.udimiapp.navigation.list;

/**
 * A click on the navigation title, which opens or closes the drawer.
 */
public interface OnNavigationTitleClick {
    void onNavigationClick();
}
