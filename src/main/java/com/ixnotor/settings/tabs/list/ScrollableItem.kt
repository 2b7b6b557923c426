/*
 * Items that have an optional uid and can be asked to animate.
 */
package com.ixnotor.settings.tabs.list

interface ScrollableItem {
    val uid: String?
    fun animateView()
}
