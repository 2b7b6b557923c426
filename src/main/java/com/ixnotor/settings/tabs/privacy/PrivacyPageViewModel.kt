/*
 * Builds the privacy settings list from the repository and saves each checkbox change.
 * Construction and refresh run fetchInitData, which rebuilds listItems, notifies the observer and,
 * once, scrolls to the item whose uid was requested. Toggles go through onCheckedChange, which
 * launches a save and reports success as a message. Fetch and save jobs sit in separate groups, so
 * a refresh clears only fetches, while dispose clears both.
 */
package com.ixnotor.settings.tabs.privacy

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.inSpans
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.tabs.list.CheckboxItem
import com.ixnotor.settings.tabs.list.ScrollableItem
import com.ixnotor.settings.tabs.list.SpaceItem
import com.ixnotor.settings.tabs.list.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PrivacyPageViewModel(
    private val scope: CoroutineScope,
    private var scrollToUid: String?,
    override val browser: UdPageBrowser,
) : UdPageViewModel, KoinComponent {

    interface Observer : ModelObserver<PrivacyPageViewModel> {
        fun showMessage(message: String)
        fun scrollToPosition(position: Int)
    }

    private val repository: SettingsRepository by inject()
    private val coroutines = CompositeCoroutines()
    private val saveCoroutines = CompositeCoroutines()

    private val listItems = mutableListOf<Any>()
    /**
     * Returns a fresh copy, so a list handed to the adapter is not changed when a later fetch
     * clears and refills listItems.
     */
    val items: List<Any>
        get() = listItems.toList()

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    init {
        fetchInitData()
    }

    private fun fetchInitData() {
        // Clears earlier fetch jobs first, so a refresh replaces the tracked load instead of
        // adding to it.
        coroutines.clear()

        val job = scope.launch {
            repository.getPrivacyList()
                .onSuccess { result ->
                    val moversAndShakersLabel = SpannableStringBuilder().apply {
                        append("Show my name in all ")
                        // Only "Movers and Shakers" is clickable; the navigator is resolved with
                        // the clicked widget's context when tapped.
                        inSpans(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val navigator = get<LinkNavigator> { parametersOf(widget.context) }
                                navigator.navigate(link = "/competition/movers-and-shakers")
                            }
                        }) {
                            append("Movers and Shakers")
                        }
                        append(" contests")
                    }

                    val items = result.items
                    listItems.clear()
                    listItems.add(TitleItem("General"))

                    // Each checkbox shows the inverse of a stored hide flag: privacyHideNewsBuy
                    // true gives an unchecked box. The uid is the key later passed to
                    // savePrivacyItem.
                    listItems.add(CheckboxItem("privacy_hide_news_buy", "Show my name on Ixnotor news when I buy a solo", null, !items.privacyHideNewsBuy, ::onCheckedChange))
                    listItems.add(CheckboxItem("privacy_hide_news_rate", "Show my name on Ixnotor news when I post a rating", null, !items.privacyHideNewsRate, ::onCheckedChange))
                    listItems.add(CheckboxItem("privacy_hide_mas", moversAndShakersLabel, null, !items.privacyHideMas, ::onCheckedChange))
                    listItems.add(
                        CheckboxItem(
                            "privacy_hide_profile_favorites",
                            "Show my favorite sellers on my profile",
                            null,
                            !items.privacyHideProfileFavorites,
                            ::onCheckedChange
                        )
                    )

                    listItems.add(SpaceItem(32))

                    // Notify before scrolling so the adapter already holds the position being
                    // scrolled to.
                    observer?.onModelChanged(this@PrivacyPageViewModel)

                    val uid = scrollToUid
                    if (uid != null) {
                        // The index counts the title too, so "privacy_hide_mas" would be found at
                        // 3.
                        val i = listItems.indexOfFirst { it is ScrollableItem && it.uid == uid }
                        if (i != -1) {
                            (listItems[i] as ScrollableItem).animateView()
                            observer?.scrollToPosition(i)
                        }

                        // Reset even when no item matched, so only the first successful load
                        // scrolls.
                        scrollToUid = null
                    }
                }
                .onFailure {
                    // On failure listItems is left as it was and the browser handles the error.
                    browser.handleError(it)
                }
        }
        coroutines.add(job)
    }

    private fun onCheckedChange(item: CheckboxItem) {
        val job = scope.launch {
            // Sends the negation of isChecked, turning the shown "show" state back into a hide
            // flag; a null uid is sent as an empty string.
            repository.savePrivacyItem(item.uid.orEmpty(), !item.isChecked)
                .onSuccess {
                    observer?.showMessage("Privacy settings have been updated")
                }
                .onFailure {
                    browser.handleError(it)
                }
        }
        // Kept apart from fetch jobs so a refresh does not clear pending saves.
        saveCoroutines.add(job)
    }

    override fun refresh() {
        fetchInitData()
    }

    override fun dispose() {
        coroutines.clear()
        saveCoroutines.clear()
    }

}
