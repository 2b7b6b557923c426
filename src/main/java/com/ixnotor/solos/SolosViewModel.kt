/*
 * Owns the page browser for the solos screen and serves as its page provider. At construction it
 * navigates to the saved "link" argument, defaulting to "/". provide then maps each link to a page
 * by its URL path segments. Paths that start with "solo" and have exactly two segments produce a
 * cell-state page. Otherwise the second segment selects the calendar, main or agenda page. Each of
 * these pages gets the browser and viewModelScope, and unmatched links yield null.
 */
package com.ixnotor.solos

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.solos.agenda.AgendaPageViewModel
import com.ixnotor.solos.base.BasePage
import com.ixnotor.solos.calendar.CalendarPageViewModel
import com.ixnotor.solos.cell.state.CellStatePage
import com.ixnotor.solos.cell.state.CellStatePageViewModel
import com.ixnotor.solos.main.MainPageViewModel
import timber.log.Timber

class SolosViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), UdPageBrowser.PageProvider {

    val browser = UdPageBrowser()

    init {
        // Assigned before the initial navigate below, so the provider is in place when that first
        // link is resolved.
        browser.pageProvider = this

        val link = savedStateHandle.get<String>("link")
        val formatedLink = formatLink(link?: "/")
        browser.navigate(formatedLink, true)
    }

    override suspend fun provide(link: String): UdPage? {
        val httpUrl = getHttpUrlFromLink(link)

        if (httpUrl == null) return null

        Timber.e("provide=$link")

        // The default "/" resolves to segments [solos, ""], so domain is empty and the main page
        // is chosen. Segments [solos, calendar, 7, 3] give domain calendar, year 7 and month 3.
        val domain = httpUrl.pathSegments.getOrNull(1) ?: ""
        return if (httpUrl.pathSegments.firstOrNull() == "solo") {
            // Only [solo, x] qualifies, and x is handed to the cell-state view model; longer or
            // shorter solo paths give no page.
            if (httpUrl.pathSegments.size == 2) {
                CellStatePage(
                    CellStatePageViewModel(
                        browser,
                        viewModelScope,
                        httpUrl.pathSegments.getOrNull(1)
                    ),
                    browser
                )
            } else {
                null
            }
        } else {
            when (domain) {
                "calendar" -> {
                    var state: OrderLifeState? = null
                    try {
                        // The "state" query is matched case-insensitively; a missing or unknown
                        // value makes valueOf throw, and the swallowed exception leaves state
                        // null.
                        state = OrderLifeState.valueOf(httpUrl.queryParameter("state")?.uppercase() ?: "")
                    } catch (e: Exception) {
                    }

                    val mode = httpUrl.queryParameter("mode")
                    val partner = httpUrl.queryParameter("partner")

                    // A missing or non-numeric year or month segment becomes 0.
                    val pathYear = httpUrl.pathSegments.getOrNull(2)?.toIntOrNull() ?: 0
                    val pathMonth = httpUrl.pathSegments.getOrNull(3)?.toIntOrNull() ?: 0
                    BasePage(
                        CalendarPageViewModel(
                            browser,
                            viewModelScope,
                            state,
                            mode,
                            partner,
                            pathYear,
                            pathMonth
                        ),
                        browser
                    )
                }

                "" -> {
                    val mode = httpUrl.queryParameter("mode")
                    val partner = httpUrl.queryParameter("partner")
                    // The main page gets null in the slot where the calendar takes its state
                    // filter.
                    BasePage(MainPageViewModel(browser, viewModelScope, null, mode, partner), browser)
                }

                "s" -> {
                    // Segment 2 names the agenda type; if it is missing, the empty string fails
                    // valueOf and type stays null.
                    val typeAgenda = httpUrl.pathSegments.getOrNull(2) ?: ""
                    var type: OrderLifeState? = null
                    try {
                        type = OrderLifeState.valueOf(typeAgenda.uppercase())
                    } catch (e: Exception) {
                    }
                    val mode = httpUrl.queryParameter("mode")
                    val partner = httpUrl.queryParameter("partner")
                    BasePage(AgendaPageViewModel(browser, viewModelScope, type, mode, partner), browser)
                }

                else -> null
            }
        }
    }
}
