/*
 * Top menu entry with the ud_calendar_select icon, title "Orders" and tag SOLOS.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class OrdersMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_calendar_select,
    title = "Orders",
    tag = Tag.SOLOS
)
