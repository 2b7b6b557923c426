/*
 * A clickable list row with a label; clicks go to an optional listener, and the row has no
 * animation.
 */
package com.ixnotor.settings.tabs.list

import android.view.View

class ActionItem(
    val label: CharSequence? = null,
    override val uid: String? = null,
    private val onClickListener: ((view: View) -> Unit)? = null
) : ScrollableItem {

    fun onClick(view: View) {
        onClickListener?.invoke(view)
    }

    override fun animateView() = Unit
}
