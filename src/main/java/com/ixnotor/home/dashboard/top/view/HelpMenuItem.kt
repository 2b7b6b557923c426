/*
 * Top menu entry with the ud_question_mark icon, title "Help" and tag HELP.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class HelpMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_question_mark,
    title = "Help",
    tag = Tag.HELP
)
