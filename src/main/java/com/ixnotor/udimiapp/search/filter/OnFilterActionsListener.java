package com.ixnotor.udimiapp.search.filter;

import com.ixnotor.udimiapp.search.model.Filter;

/**
 * The search screen's side of the filter screens: each call starts a new search from page 1.
 */
public interface OnFilterActionsListener {

    void resetAllFilters();

    void resetFilter(String filterId);

    void applyFilter(Filter filter);

    void setKeyword(String keyword);
}
