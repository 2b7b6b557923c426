/*
 * Hosts the settings screen's tab strip and a page browser and keeps the two in step. Picking a
 * tab turns its id into a settings link and navigates to it, and each back-stack change parses the
 * current link back into a tab id. The browser asks this class for pages, and it builds each page
 * with its own view model from the link's second path segment, third path segment and scrollTo
 * query.
 */
package com.ixnotor.settings.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdTabLayout
import com.ixnotor.settings.tabs.action_log.ActionLogPage
import com.ixnotor.settings.tabs.action_log.ActionLogPageViewModel
import com.ixnotor.settings.tabs.general.GeneralPage
import com.ixnotor.settings.tabs.general.GeneralPageViewModel
import com.ixnotor.settings.tabs.notifications.NotificationsPage
import com.ixnotor.settings.tabs.notifications.NotificationsPageViewModel
import com.ixnotor.settings.tabs.privacy.PrivacyPage
import com.ixnotor.settings.tabs.privacy.PrivacyPageViewModel
import com.ixnotor.settings.tabs.seller.SellerPage
import com.ixnotor.settings.tabs.seller.SellerPageViewModel
import com.ixnotor.settings.tabs.seller.rules.SellerRulesPage
import com.ixnotor.settings.tabs.seller.rules.SellerRulesPageViewModel
import com.ixnotor.settings.tabs.verification.VerificationPage
import com.ixnotor.settings.tabs.verification.VerificationPageViewModel
import com.ixnotor.settings.tabs.verification.phone_verification.PhoneVerificationPage
import com.ixnotor.settings.tabs.verification.phone_verification.PhoneVerificationPageViewModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

class SettingsTabsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    UdPageBrowser.OnBackStackChangeListener,
    UdPageBrowser.PageProvider
{
    // Tab ids 1 to 5 are the same ids that selectTab and onBackStackChanged map to and from link
    // segments.
    val tabs = MutableLiveData<List<UdTabLayout.TabItem>>()
    // Holds -1 while the action log is shown, and -1 matches no tab in the list.
    val selectedTabId = MutableLiveData<Int>()

    init {
        tabs.value = listOf(
            UdTabLayout.TabItem(1, "General"),
            UdTabLayout.TabItem(2, "Seller setup"),
            UdTabLayout.TabItem(3, "Notifications"),
            UdTabLayout.TabItem(4, "Verification"),
            UdTabLayout.TabItem(5, "Privacy")
        )

        selectedTabId.value = 1
    }

    fun selectTab(id: Int) {
        selectedTabId.value = id
        // Any id outside 1 to 5 navigates to an empty link, which provide resolves to the general
        // page.
        val link = when (id) {
            1 -> "/settings/general"
            2 -> "/settings/seller"
            3 -> "/settings/notifications"
            4 -> "/settings/verification"
            5 -> "/settings/privacy"
            else -> ""
        }

        browser.navigate(link, true)
    }

    // Declared after selectTab, but initializers run in text order, so it exists before the init
    // block below uses it.
    val browser = UdPageBrowser()
    init {
        browser.setPageProvider(this)
        browser.addOnBackStackChangeListener(this)

        val link = savedStateHandle.get<String>("link")
        // Starts at the saved link when one was passed in, otherwise at the root, which maps to
        // the general page.
        browser.navigate(link ?: "/", true)
    }

    override fun onBackStackChanged(count: Int) {
        val currentLink = browser.currentPageLink ?: return
        val link = currentLink.link ?: return
        val httpUrl = getHttpUrlFromLink(link)

        // Index 1 is the segment after the first one, so "/settings/privacy" gives [settings,
        // privacy] and tab 5, while "/" has no such segment and falls through to tab 1.
        val tabId = when (httpUrl?.pathSegments?.getOrNull(1) ?: "") {
            "seller" -> 2
            "notifications" -> 3
            "verification" -> 4
            "privacy" -> 5
            "actionlog" -> -1
            else -> 1
        }

        selectedTabId.value = tabId
    }

    // Relative links are resolved against a base host so they can be parsed
    private fun getHttpUrlFromLink(link: String): HttpUrl? {
        // A link that neither parses as is nor starts with a slash yields null, which callers
        // treat as having no path segments.
        return link.toHttpUrlOrNull().let {
            if (it == null && link.startsWith("/")) {
                "https://site.example$link".toHttpUrlOrNull()
            } else it
        }
    }

    override suspend fun provide(link: String): UdPage? {
        Timber.e("provide link=${link}")

        val httpUrl = getHttpUrlFromLink(link)

        // For "/settings/verification/phone?scrollTo=x" this gives tab "verification", subpath
        // "phone" and scroll "x".
        val tab = httpUrl?.pathSegments?.getOrNull(1) ?: ""
        val subpath = httpUrl?.pathSegments?.getOrNull(2) ?: ""
        val scroll = httpUrl?.queryParameter("scrollTo")

        // Each page gets viewModelScope, so its view model's coroutines are cancelled when this
        // ViewModel is cleared. Unknown tabs fall back to the general page.
        return when (tab) {
            "verification" -> when (subpath) {
                "phone" -> PhoneVerificationPage(PhoneVerificationPageViewModel(viewModelScope, browser), browser)
                "" -> VerificationPage(VerificationPageViewModel(viewModelScope, scroll, browser), browser)
                else -> null
            }
            "seller" -> {
                // Any non-empty subpath under seller opens the rules page, whereas verification
                // returns null for any subpath other than phone.
                if (subpath.isEmpty()) {
                    SellerPage(SellerPageViewModel(viewModelScope, scroll, browser), browser)
                } else {
                    SellerRulesPage(SellerRulesPageViewModel(viewModelScope, browser), browser)
                }
            }
            "privacy" -> PrivacyPage(PrivacyPageViewModel(viewModelScope, scroll, browser), browser)
            "actionlog" -> ActionLogPage(ActionLogPageViewModel(viewModelScope, browser), browser)
            "notifications" -> NotificationsPage(NotificationsPageViewModel(viewModelScope, scroll, browser), browser)
            else -> GeneralPage(GeneralPageViewModel(viewModelScope, scroll, browser), browser)
        }
    }
}
