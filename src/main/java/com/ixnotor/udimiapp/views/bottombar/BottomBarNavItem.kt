/*
 * Immutable description of one bottom-bar entry: icon, title, menu id, enabled flag and optional
 * accessibility text.
 */
package com.ixnotor.udimiapp.views.bottombar

import android.graphics.drawable.Drawable
import android.view.View

data class BottomBarNavItem(
    val icon: Drawable,
    val title: String,
    val id: Int = View.NO_ID,
    val enabled : Boolean,
    val contentDescription: String? = null
)
