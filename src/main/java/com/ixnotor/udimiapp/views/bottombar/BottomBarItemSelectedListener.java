package com.ixnotor.udimiapp.views.bottombar;

/** Told the menu id of the bottom bar item that became selected. */
public interface BottomBarItemSelectedListener {
    void onItemSelected(int itemID);
}
