/*
 * Maps each profile tab to a display title and to the view id of its tab, and maps an id back to
 * its tab.
 */
package com.ixnotor.profile.profile_list.model.data

import androidx.annotation.IdRes
import com.ixnotor.profile.R

enum class ProfileTabItem(
    val title : String
){
    TOP(title = "Top"),
    ABOUT(title = "About"),
    SOLO(title = "Buy solo"),
    FAQ(title = "FAQ"),
    TELEMETRY(title = "Traffic geo"),
    RATINGS(title = "Ratings");

    @IdRes
    fun getTabResId(): Int {
        // Because this when is exhaustive, a new constant will not compile until it is given an
        // id.
        return when (this) {
            TOP -> R.id.tabTop
            ABOUT -> R.id.tabAbout
            SOLO -> R.id.tabSolo
            FAQ -> R.id.tabFaq
            TELEMETRY -> R.id.tabTelemetry
            RATINGS -> R.id.tabRatings
        }
    }

    companion object {
        fun fromTabResId(@IdRes tabId: Int): ProfileTabItem? {
            // Any id outside these six tabs gives null, which callers must handle; for every
            // constant, fromTabResId(getTabResId()) returns that same constant.
            return when (tabId) {
                R.id.tabTop -> TOP
                R.id.tabAbout -> ABOUT
                R.id.tabSolo -> SOLO
                R.id.tabFaq -> FAQ
                R.id.tabTelemetry -> TELEMETRY
                R.id.tabRatings -> RATINGS
                else -> null
            }
        }
    }
}
