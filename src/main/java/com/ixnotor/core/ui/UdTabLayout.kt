/*
 * setTabs inflates one TextView per TabItem in list order, so child i matches tabs[i]. selectTab
 * relies on this when it styles children by index. The selection lives in selectedTabId. Scrolling
 * is posted so it runs once layout has placed the tabs.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnotor.core.R

/**
 * A horizontally scrolling row of text tabs, one selected. The listener gets the tab id and
 * whether the user tapped it.
 */
class UdTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    data class TabItem(val id: Int, val name: String?, val tag: Any? = null)

    private val container = LinearLayout(context)
    private var tabs: List<TabItem> = emptyList()
    private var listener: ((tabId: Int, fromUser: Boolean) -> Unit)? = null
    var selectedTabId = 0
        private set

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    fun setOnTabSelectedListener(listener: ((tabId: Int, fromUser: Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setTabs(tabs: List<TabItem>, selectedTabId: Int) {
        this.tabs = tabs
        container.removeAllViews()
        tabs.forEach { tab ->
            val view = LayoutInflater.from(context).inflate(R.layout.core_ud_tab_item, container, false) as TextView
            view.text = tab.name
            // A tap passes fromUser true, so the listener fires even when the tapped tab is
            // already selected, and the scroll is smooth.
            view.setOnClickListener { selectTab(tab.id, true, true) }
            container.addView(view)
        }
        selectTab(selectedTabId, false)
    }

    fun selectTab(id: Int, fromUser: Boolean, smoothScroll: Boolean = false) {
        val changed = id != selectedTabId
        selectedTabId = id
        tabs.forEachIndexed { i, tab ->
            (container.getChildAt(i) as TextView).run {
                isSelected = tab.id == id
                setTextColor(if (isSelected) UdColors.blue else UdColors.inactive)
                setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        scrollToTab(id, smoothScroll)
        // The listener is skipped when the id matches no tab, and when the same id is reselected
        // from code. An unknown id still unstyles every tab above.
        if (tabs.any { it.id == id } && (changed || fromUser)) listener?.invoke(id, fromUser)
    }

    fun scrollToTab(id: Int, smooth: Boolean = true) {
        // An id not in tabs gives index -1, getChildAt returns null, and nothing scrolls.
        val view = container.getChildAt(tabs.indexOfFirst { it.id == id }) ?: return
        post {
            // Centers the tab. A 200 px tab at left 1500 in a 1080 px scroller gives x = 1500 -
            // 440 = 1060. Out-of-range values are clamped by the scroll view.
            val x = view.left - (width - view.width) / 2
            if (smooth) smoothScrollTo(x, 0) else scrollTo(x, 0)
        }
    }

    /**
     * Briefly enlarges the selected tab to draw the eye to it.
     */
    fun highlightSelectedTab() {
        val view = container.getChildAt(tabs.indexOfFirst { it.id == selectedTabId }) ?: return
        scrollToTab(selectedTabId)
        view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150)
        }
    }
}
