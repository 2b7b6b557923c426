/*
 * Top menu entry with the ud_attention_24 icon, title "Action required!" and tag ATTENTIONS.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class AttentionsMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_attention_24,
    title = "Action required!",
    tag = Tag.ATTENTIONS
)
