package com.ixnotor.udimiapp.views.bottombar;

/** Told the menu id of the bottom bar item that was tapped. */
public interface BottomBarNavItemClickListener {
    void onItemClick(int itemID);
}
