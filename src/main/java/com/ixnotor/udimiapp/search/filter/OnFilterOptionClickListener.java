package com.ixnotor.udimiapp.search.filter;

/**
 * Taps on a row of the filter list, by adapter position.
 */
public interface OnFilterOptionClickListener {

    void onFilterCategoryClick(int pos);

    void onFilterResetClick(int pos);
}
