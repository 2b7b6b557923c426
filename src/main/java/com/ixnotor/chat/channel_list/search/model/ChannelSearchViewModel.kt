/*
 * Holds the state of a chat search screen: a trimmed query, a tab filter and a flat list that
 * mixes ChatInfo.User items with an Int marker, loaded page by page. setEnabled, setCurrentTab and
 * setQuery all restart the search. A restart cancels the running job, resets paging, clears the
 * list and launches a coroutine that fetches channels, and sometimes partner search results too.
 * Paging is driven by the items themselves: addItems puts the loadNextPage callback on users near
 * the end of the list, so the list UI asks for more. Every state change is announced through
 * modelChanged, and errors are sent to alertMessage or snackbarMessage.
 */
package com.ixnotor.chat.channel_list.search.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.chat.channel_list.search.ui.ChatSearchTab
import com.ixnotor.chat.domain.chat.SearchPartnersUseCase
import com.ixnotor.chat.domain.chat.channel.GetChannelsUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChannelSearchViewModel(
    private val appPreferences: AppPreferences,
    private val getChannels: GetChannelsUseCase,
    private val searchPartners: SearchPartnersUseCase,
) : ViewModel() {

    /**
     * page is 1-based; totalPages stays 0 until a response arrives, so page < totalPages is false
     * and no next-page callback is set.
     */
    private var page = 1
    private val perPage = 50
    private var totalPages = 0

    var query = ""
        private set
    var isEnabled = false
        private set
    var currentTab = ChatSearchTab.CONTACTS
        private set
    var nothingFound = false
        private set

    var list = listOf<Any>()
        private set
    var progress = false
        private set

    private var job: Job? = null
    /**
     * Once the first page has run the partner search, later pages come only from searchPartners,
     * and page counts partner pages.
     */
    private var searchPartnersPaging = false

    val snackbarMessage = LiveEvent<String>()
    val alertMessage = LiveEvent<String>()
    val modelChanged = MutableLiveData<Unit>()

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        // The tab is always reset. Disabling only clears the query and leaves the list untouched.
        currentTab = ChatSearchTab.CONTACTS
        if (enabled) {
            setQuery("", true)
        } else {
            query = ""
        }
        notifyChanged()
    }

    fun setCurrentTab(tab: ChatSearchTab) {
        if (currentTab != tab) {
            currentTab = tab
            // This load is forced because the query is unchanged but the filter is not.
            setQuery(query, true)
        }
    }

    fun setQuery(q: String, forceLoading: Boolean = false) {
        // Queries are compared after trimming, so "ab " after "ab" does not reload unless
        // forceLoading is set.
        if (forceLoading || query != q.trim()) {
            query = q.trim()

            val online = if (currentTab == ChatSearchTab.ONLINE) {
                true
            } else {
                null
            }

            val unreadOnly = if (currentTab == ChatSearchTab.UNREAD) {
                true
            } else {
                null
            }

            // The previous job is cancelled so its late result cannot be appended to the fresh
            // list.
            job?.cancel()
            job = null

            progress = true
            page = 1
            totalPages = 0
            searchPartnersPaging = false
            nothingFound = false
            list = listOf()
            // Notifying before launch lets the UI show an empty list with progress.
            notifyChanged()

            job = viewModelScope.launch {
                getChannels(page, perPage, query, online, unreadOnly)
                    .onSuccess {
                        totalPages = it.meta.totalPages
                        val l = arrayListOf<Any>()
                        var userName = ""
                        // Falls back to 0L when there is no init data. A partner with the current
                        // user's id gets the stored name, or an empty one.
                        val userId = appPreferences.getAppInitData()?.user?.let { u ->
                            userName = u.fullname.orEmpty()
                            u.id
                        } ?: 0L

                        it.data.forEach { channel ->
                            val user = channel.partner
                            if (user.id == userId) {
                                user.fullname = userName
                            }
                            user.cntUnread = channel.cntUnread
                            highlightQuery(user, query)
                            l.add(user)
                        }

                        // Channel results are topped up from the partner search for a non-empty
                        // query with at most 5 hits outside the UNREAD tab. For example, 3
                        // channels are followed by the marker and then the partners.
                        if (query.isNotEmpty() && l.size <= 5 && currentTab != ChatSearchTab.UNREAD) {
                            searchPartners(page, perPage, query, online)
                                .onSuccess { data ->
                                    if (data.data.isNotEmpty()) {
                                        // The Int 1 separates channels from searched partners and
                                        // is added at most once.
                                        if (l.none { it is Int }) {
                                            l.add(1) // searched partners flag
                                        }
                                        data.data.forEach { user ->
                                            highlightQuery(user, query)
                                        }
                                        l.addAll(data.data)
                                    }
                                    // This is set even when no partners came back, and totalPages
                                    // switches to the partner count, so later pages use
                                    // searchPartners while page stays 1.
                                    searchPartnersPaging = true
                                    totalPages = data.meta.totalPages
                                }
                                .onFailure { th -> handleError(th) }
                        }
                        addItems(l)
                        // The marker only appears together with partners, so it never hides an
                        // empty result.
                        nothingFound = l.isEmpty()
                    }
                    .onFailure { th -> handleError(th) }

                // Progress ends after success or failure alike.
                progress = false
                notifyChanged()
            }
        }
    }

    private fun takeLastUsers(source: List<Any>): List<ChatInfo.User> {
        // Only users among the last 10 entries qualify, so the Int marker is skipped.
        return source.takeLast(10).filterIsInstance<ChatInfo.User>()
    }

    private fun loadNextPage() {
        // Ignores triggers while a load is running, since several tail users may fire the
        // callback.
        if (progress) return
        // For example, page 1 of 3 loads page 2.
        if (page < totalPages) {
            job?.cancel()
            job = null
            progress = true
            notifyChanged()

            val online = if (currentTab == ChatSearchTab.ONLINE) {
                true
            } else {
                null
            }

            val unreadOnly = if (currentTab == ChatSearchTab.UNREAD) {
                true
            } else {
                null
            }

            job = viewModelScope.launch {
                if (!searchPartnersPaging) {
                    getChannels(page + 1, perPage, query, online, unreadOnly)
                        .onSuccess {
                            totalPages = it.meta.totalPages
                            // page advances only on success, so a failed page is requested again
                            // on the next trigger.
                            page++

                            var userName = ""
                            val userId = appPreferences.getAppInitData()?.user?.let { u ->
                                userName = u.fullname.orEmpty()
                                u.id
                            } ?: 0L

                            val l = arrayListOf<Any>()
                            it.data.forEach { channel ->
                                val user = channel.partner
                                if (user.id == userId) {
                                    user.fullname = userName
                                }
                                highlightQuery(user, query)
                                user.cntUnread = channel.cntUnread
                                l.add(user)
                            }
                            addItems(l)
                        }
                        .onFailure { th -> handleError(th) }
                } else {
                    searchPartners(page + 1, perPage, query, online)
                        .onSuccess { data ->
                            totalPages = data.meta.totalPages
                            page++
                            data.data.forEach { user -> highlightQuery(user, query) }
                            addItems(data.data)
                        }
                        .onFailure { th -> handleError(th) }
                }

                progress = false
                notifyChanged()
            }
        }
    }

    /**
     * Callbacks are cleared from the old tail before appending, so only the current tail triggers
     * loading. On the last page no callback is set, and paging stops.
     */
    private fun addItems(items: List<Any>) {
        // dispose loadNextPage from previous page items
        takeLastUsers(list).forEach { user ->
            user.loadNextPage = null
        }
        // add new page items
        list = list + items
        // add loadNextPage to users among the last 10 items in list
        if (page < totalPages) {
            takeLastUsers(list).forEach { user ->
                user.loadNextPage = ::loadNextPage
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Validation errors become an alert and others a snackbar. A null message becomes an empty
        // string.
        val err = ApiErrorHandler(error)
        if (err.isValidationError) {
            alertMessage.setValue(err.message.orEmpty())
        } else {
            snackbarMessage.setValue(err.message.orEmpty())
        }
    }

    private fun highlightQuery(user: ChatInfo.User, query: String) {
        if (query.isNotEmpty()) {
            // The zero-width lookahead on the escaped query finds the first case-insensitive
            // match. For example, "an" in "Ivan" starts at 2 and colours the range 2 to 4. If
            // nothing matches, queryName is left as it was.
            Regex("(?=${Regex.escape(query)})", RegexOption.IGNORE_CASE).find(user.fullname, 0)?.let { res ->
                val span = SpannableString(user.fullname)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2678b6")),
                    res.range.first,
                    res.range.first + query.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                user.queryName = span
            }
        }
    }

    private fun notifyChanged() {
        // The Unit value is only a signal; observers read the public properties directly.
        modelChanged.value = Unit
    }

}
