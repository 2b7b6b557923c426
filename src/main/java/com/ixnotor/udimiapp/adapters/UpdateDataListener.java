package com.ixnotor.udimiapp.adapters;

/** Asks the screen to load its data again after a change made from a list row. */
public interface UpdateDataListener {
    void needUpdate();
}
