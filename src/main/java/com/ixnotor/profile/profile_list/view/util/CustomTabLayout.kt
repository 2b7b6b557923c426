/*
 * Shows a subset of its child tab views in a chosen order and tracks which of them is selected.
 * Children are matched to ProfileTabItem values by view id, through getTabResId and fromTabResId.
 * onFinishInflate wires each child's click to onTabClickListener. setVisibleTabs hides unmatched
 * children and sets the flexbox order of the rest, and selectTab and deselectTabs update each
 * child's selected flag.
 */
package com.ixnotor.profile.profile_list.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.flexbox.FlexboxLayout
import com.ixnotor.profile.profile_list.model.data.ProfileTabItem

class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    var onTabClickListener: ((ProfileTabItem) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            // In the layout editor every tab is shown, with SOLO selected, as a preview.
            setVisibleTabs(ProfileTabItem.values().toList())
            selectTab(ProfileTabItem.SOLO)
        }

        repeat(childCount) { index ->
            val child = getChildAt(index)

            child.setOnClickListener { view ->
                val tab = ProfileTabItem.fromTabResId(view.id)
                if (tab != null) {
                    onTabClickListener?.invoke(tab)
                }
            }
        }
    }

    fun setVisibleTabs(tabs: List<ProfileTabItem>) {
        val tabsById = tabs.associateBy { it.getTabResId() }

        repeat(childCount) { index ->
            val child = getChildAt(index)

            // A child whose id is not among the given tabs is hidden.
            if (tabsById[child.id] == null) {
                child.visibility = View.GONE
            } else {
                child.visibility = View.VISIBLE

                tabsById[child.id]?.let { tab ->
                    // Tabs are ordered as in the given list
                    val lp = child.layoutParams as LayoutParams
                    // The order is the tab's index in the list, so tabs [B, A] give B order 0 and
                    // A order 1, and B is laid out first. indexOf returns the first match, so a
                    // duplicated tab takes its first index.
                    lp.order = tabs.indexOf(tab)

                    // Assigning layoutParams back requests a new layout, so the changed order
                    // takes effect.
                    child.layoutParams = lp
                }
            }
        }
    }

    fun selectTab(tab: ProfileTabItem) {
        repeat(childCount) { index ->
            val child = getChildAt(index)
            // Only a child whose id matches the tab is selected, and every other child is cleared.
            child.isSelected = child.id == tab.getTabResId()
        }
    }

    fun deselectTabs() {
        repeat(childCount) { index ->
            val child = getChildAt(index)
            child.isSelected = false
        }
    }
}
