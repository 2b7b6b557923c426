package com.ixnotor.udimiapp.profile.menu;

/**
 * The screen hosting the user action menu closes it after an action was taken.
 */
public interface ProfileMenuActionListener {
    void closeMenu();
}
