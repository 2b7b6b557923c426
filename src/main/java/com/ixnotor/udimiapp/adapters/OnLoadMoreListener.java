package com.ixnotor.udimiapp.adapters;

/** Asks the list's owner for the next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
