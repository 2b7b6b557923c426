/*
 * Top menu entry with the ud_dollar_bag icon, title "Affiliates" and tag AFFILIATES.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class AffiliatesMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_dollar_bag,
    title = "Affiliates",
    tag = Tag.AFFILIATES
)
