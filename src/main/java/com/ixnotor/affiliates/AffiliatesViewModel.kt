/*
 * Holds the affiliates screen state across view recreation: a fixed list of seven tabs, the
 * selected tab id and a page browser. The browser's page provider turns a link into a page.
 * Absolute URLs are parsed as they are, and paths starting with "/" get the site host put in
 * front. The second path segment then picks the main page or the click-log page and sets
 * selectedTabId to match; any other link yields null. selectTab works in the other direction: it
 * maps a tab id to a path and navigates there.
 */
package com.ixnotor.affiliates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.affiliates.main_page.MainPage
import com.ixnotor.affiliates.main_page.MainPageViewModel
import com.ixnotor.affiliates.stats_page.StatsPage
import com.ixnotor.affiliates.stats_page.StatsPageViewModel
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdTabLayout.TabItem
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AffiliatesViewModel : ViewModel() {

    val tabs = MutableLiveData<List<TabItem>>().apply {
        value = listOf(
            TabItem(1, "Overview"),
            TabItem(2, "Click log"),
            TabItem(3, "Referrals"),
            TabItem(4, "Earnings"),
            TabItem(5, "Banners"),
            TabItem(6, "Tweets"),
            TabItem(7, "Tools")
        )
    }

    val selectedTabId = MutableLiveData<Int>().apply { value = 1 }

    val browser = UdPageBrowser().also {
        it.pageProvider = object : UdPageBrowser.PageProvider {
            override suspend fun provide(link: String): UdPage? {

                // "/affiliates/stats" is not an absolute URL, so the first parse fails and the
                // host is prefixed, giving the segments ["affiliates", "stats"].
                val url = link.toHttpUrlOrNull()
                    ?: if (link.startsWith("/")) "https://app.example$link".toHttpUrlOrNull() else null

                // The second path segment decides the page. "/" and "/affiliates" have none, so
                // they show the main page. "/affiliates/stats" gives "stats", the click log.
                return when (url?.pathSegments?.getOrNull(1) ?: "") {
                    "" -> {
                        // Keeps the tab strip in step when a page is opened by link rather than by
                        // a tab.
                        selectedTabId.value = 1
                        MainPage(MainPageViewModel(viewModelScope, it), it)
                    }
                    // "/affiliates/stats" is the click log; its deeper paths stay on the site.
                    "stats" -> if (url?.pathSegments?.size == 2) {
                        selectedTabId.value = 2
                        StatsPage(StatsPageViewModel(viewModelScope, it), it)
                    } else null
                    else -> null
                }
            }
        }
        // Runs once when the view model is built, so the main page is requested before any
        // fragment attaches a renderer.
        it.navigate("/", true)
    }


    fun selectTab(id: Int) {
        // This is set before navigating, and the provider only changes it for the main and
        // click-log pages, so tabs 3 to 7 stay selected even when their link yields null.
        selectedTabId.value = id
        // An id outside 1..7 gives "", which fails both parses, so it has no second segment and
        // opens the main page.
        var url = when(id) {
            1 -> "/affiliates"
            2 -> "/affiliates/stats"
            3 -> "/affiliates/stats/referrals"
            4 -> "/affiliates/stats/earnings"
            5 -> "/affiliates/creatives"
            6 -> "/affiliates/tweets"
            7 -> "/affiliates/tools"
            else -> ""
        }
        browser.navigate(url, true)
    }

}
