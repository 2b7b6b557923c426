/*
 * Top menu entry with the ud_settings_full icon, title "Settings" and tag SETTINGS.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.core.R

class SettingsMenuItem : TopMenuItem(
    iconResId = R.drawable.ud_settings_full,
    title = "Settings",
    tag = Tag.SETTINGS
)
