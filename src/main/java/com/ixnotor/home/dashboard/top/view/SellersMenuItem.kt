/*
 * Top menu entry with the ud_searching_magnifying_glass icon, title "Buy solos" and tag SEARCH.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class SellersMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_searching_magnifying_glass,
    title = "Buy solos",
    tag = Tag.SEARCH
)
