/*
 * Host contract that lets the help screen control the contents drawer and supply its menu list.
 */
package com.ixnotor.help

import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.BaseNavigator

interface HelpNavigator : BaseNavigator {
    fun openContentsMenu()
    fun closeContentsMenu()
    val isContentsDrawerOpened: Boolean
    val rvContentsMenu: RecyclerView?
}
