package com.ixnotor.udimiapp.tutorial.search;

/** The search tutorial's filter step is done (the 20-sales option was chosen). */
public interface OnSubFilterClickListener {
    void onFilterOptionClick();
}
