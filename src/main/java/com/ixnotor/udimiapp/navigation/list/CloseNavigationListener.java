package com.ixnotor.udimiapp.navigation.list;

/**
 * Closes the navigation drawer or top menu after a menu item was chosen.
 */
public interface CloseNavigationListener {
    void closeNavigation();
}
