/*
 * Turns a menu resource into a list of BottomBarNavItem values by inflating it into a throwaway
 * PopupMenu's menu and reading each item in order.
 */
package com.ixnotor.udimiapp.views.bottombar

import android.content.Context
import android.os.Build
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu

object BottomBarMenuParser {
    fun parseMenu(menuIdRes: Int, context: Context): List<BottomBarNavItem> {
        val navItems = mutableListOf<BottomBarNavItem>()
        // View.NO_ID means no menu was given, which yields an empty list.
        if (menuIdRes != View.NO_ID) {
            val popup = PopupMenu(context, null)
            val menuInflater = MenuInflater(context)
            menuInflater.inflate(menuIdRes, popup.menu)
            for (i in 0 until popup.menu.size()) {
                val menuItem = popup.menu.getItem(i)
                // Every item needs both a title and an icon; the first item lacking either aborts
                // parsing with its index.
                if (menuItem.title == null) {
                    throw Exception("Missed menu title in item under position $i")
                }
                if (menuItem.icon == null) {
                    throw Exception("Missed menu icon in item under position $i")
                }

                // Menu content descriptions exist only from API 26 and may be null there; older
                // versions fall back to the title.
                val contentDescription = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    menuItem?.contentDescription?.toString()
                } else {
                    menuItem?.title?.toString()
                }
                val navItem = BottomBarNavItem(menuItem.icon!!, menuItem.title.toString(), menuItem.itemId, menuItem.isEnabled, contentDescription)

                navItems.add(navItem)
            }
        }
        return navItems
    }
}
