/*
 * Top menu entry with the ud_dollar icon, title "Money" and tag MONEY.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class MoneyMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_dollar,
    title = "Money",
    tag = Tag.MONEY
)
