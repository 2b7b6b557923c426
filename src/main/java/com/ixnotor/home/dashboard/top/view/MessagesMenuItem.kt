/*
 * Top menu entry with the ud_message icon, title "Messages" and tag MESSAGES.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class MessagesMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_message,
    title = "Messages",
    tag = Tag.MESSAGES
)
