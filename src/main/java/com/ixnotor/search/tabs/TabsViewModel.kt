/*
 * Holds the search tabs, which are three fixed tabs with negative ids followed by one tab per
 * SearchVersion, plus the selected id. setVersions rebuilds the list, selectTab records a choice
 * and passes the matching tab to the listener, and scrollToTab relays to the attached Observer.
 */
package com.ixnotor.search.tabs

import com.ixnotor.core.ui.UdTabLayout
import com.ixnotor.data.search.data_source.remote.model.SearchVersion

class TabsViewModel(private val onTabSelectedListener: (UdTabLayout.TabItem) -> Unit) {

    var observer: Observer? = null
    var tabs: MutableList<UdTabLayout.TabItem> = mutableListOf()
    var selectedTabId: Int = TAB_BY_FILTERS

    val selectedTab: UdTabLayout.TabItem?
        get() {
            return tabs.find { it.id == selectedTabId }
        }

    var animateSelection = false

    init {
        tabs.add(UdTabLayout.TabItem(TAB_BY_FILTERS, "By filters"))
        tabs.add(UdTabLayout.TabItem(TAB_BY_KEYWORDS, "By keywords"))
        tabs.add(UdTabLayout.TabItem(TAB_MY_FAVORITES, "My favorites"))
    }

    fun setVersions(
        versions: List<SearchVersion>?,
        maxNameLength: Int,
        versionId: Int?,
        animateSelection: Boolean
    ) {
        tabs = ArrayList()
        tabs.add(UdTabLayout.TabItem(TAB_BY_FILTERS, "By filters"))
        tabs.add(UdTabLayout.TabItem(TAB_BY_KEYWORDS, "By keywords"))
        tabs.add(UdTabLayout.TabItem(TAB_MY_FAVORITES, "My favorites"))
        // A maxNameLength of 0 or less keeps full names; with 5, an 8-character name becomes its
        // first 5 characters.
        versions?.forEach { version ->
            tabs.add(
                UdTabLayout.TabItem(
                    version.id.toInt(),
                    if (maxNameLength <= 0) version.name
                    else version.name?.take(maxNameLength),
                    version
                )
            )
        }
        // A null versionId falls back to the By filters tab; an id that matches no tab leaves
        // selectedTab null.
        this.selectedTabId = versionId ?: TAB_BY_FILTERS
        this.animateSelection = animateSelection
    }

    fun selectTab(tabId: Int) {
        this.selectedTabId = tabId
        // selectedTabId is set even when no tab matches, but then the listener is not called.
        tabs.find { it.id == tabId }?.let(onTabSelectedListener)
    }

    fun scrollToTab(id: Int) {
        observer?.scrollToTab(id)
    }

    interface Observer {
        fun scrollToTab(id: Int)
    }

    companion object {
        const val TAB_BY_FILTERS = -1
        const val TAB_BY_KEYWORDS = -2
        const val TAB_MY_FAVORITES = -3
    }
}
