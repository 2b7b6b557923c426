/*
 * Top menu entry with the ud_dialog icon, title "Forum" and tag FORUM.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class ForumMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_dialog,
    title = "Forum",
    tag = Tag.FORUM
)
