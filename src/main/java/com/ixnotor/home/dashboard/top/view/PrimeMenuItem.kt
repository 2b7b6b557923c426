/*
 * Top menu entry with the ud_crown icon, title "Prime" and tag PRIME.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class PrimeMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_crown,
    title = "Prime",
    tag = Tag.PRIME
)
