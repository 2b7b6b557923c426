/*
 * Section title data with an optional action and push-drop handler. It tracks an expanded state
 * that toggleExpand flips and reports to its listener.
 */
package com.ixnotor.settings.tabs.list

import android.view.View

class TitleItem(
    val title: CharSequence? = null,
    val action: Action? = null,
    val pushDrop: PushDrop? = null
) {
    class Action(val name: CharSequence, private val onClickListener: (View) -> Unit) {
        fun onClick(view: View) = onClickListener(view)
    }

    class PushDrop(private val onClickListener: (View) -> Unit) {
        fun onClick(view: View) = onClickListener(view)
    }

    var isExpanded: Boolean? = null
    var onExpandedChangeListener: ((Boolean) -> Unit)? = null

    fun toggleExpand() {
        // Null counts as collapsed, so the first toggle sets true and reports true.
        val expanded = !(isExpanded ?: false)
        isExpanded = expanded
        onExpandedChangeListener?.invoke(expanded)
    }
}
