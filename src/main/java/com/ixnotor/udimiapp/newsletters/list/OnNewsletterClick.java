package com.ixnotor.udimiapp.newsletters.list;

import com.ixnotor.udimiapp.newsletters.network.response.NewslettersItem;

/** A tap on a newsletter row. */
public interface OnNewsletterClick {
    void onItemClick(NewslettersItem item);
}
