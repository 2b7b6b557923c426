package com.ixnotor.udimiapp.views.sidemenu;

/** Told how far the side menu is open: 0 closed, 1 open. */
public interface DrawerProgressListener {
    void setDrawerPosition(float slideOffset);
}
