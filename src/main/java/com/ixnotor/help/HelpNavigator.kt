package com.ixnotor.help

import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.BaseNavigator

/**
 * Implemented by the hosting context; HelpFragment casts its context to this.
 */
interface HelpNavigator : BaseNavigator {
    fun openContentsMenu()
    fun closeContentsMenu()
    fun isContentsDrawerOpened(): Boolean
    fun getRvContentsMenu(): RecyclerView?
}
