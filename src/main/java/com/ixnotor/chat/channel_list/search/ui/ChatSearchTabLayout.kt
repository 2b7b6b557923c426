/*
 * Builds a horizontal row of equal-width tabs, one for each ChatSearchTab value, and marks the
 * selected tab by its indicator's visibility and its title's selected state. The tab views are
 * created when the tabs map is initialised, which runs before the init block, so the contacts tab
 * can be selected right away.
 */
package com.ixnotor.chat.channel_list.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixnotor.chat.databinding.ChatSearchTabBinding

/**
 * One tab per ChatSearchTab; the selected one shows its indicator.
 */
class ChatSearchTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var listener: ((ChatSearchTab) -> Unit)? = null
    private val tabs = ChatSearchTab.values().associateWith { tab ->
        ChatSearchTabBinding.inflate(LayoutInflater.from(context), this, false).also {
            it.tabTitle.text = tab.title
            // The listener is read at tap time, so one set later still gets taps. A tap does not
            // change the selection; the listener's owner has to call selectTab.
            it.root.setOnClickListener { listener?.invoke(tab) }
            addView(it.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        orientation = HORIZONTAL
        selectTab(ChatSearchTab.CONTACTS)
    }

    fun setOnTabSelectedListener(listener: (ChatSearchTab) -> Unit) {
        this.listener = listener
    }

    fun selectTab(tab: ChatSearchTab) {
        tabs.forEach { (t, b) ->
            b.tabIndicator.visibility = if (t == tab) VISIBLE else INVISIBLE
            b.tabTitle.isSelected = t == tab
        }
    }
}
